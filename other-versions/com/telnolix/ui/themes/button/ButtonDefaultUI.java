/*
 * Supplies a fixed default look for buttons through IButtonUI: colors for normal, action,
 * selected, disabled and mouse-over states, borders, images and key text, plus a font and an icon
 * path prefix. Every color and font getter builds a new object on each call, so no state is kept
 * and callers may change what they receive without affecting later calls.
 */
package com.telnolix.ui.themes.button;

import java.awt.Color;
import java.awt.Font;

/**
 * 
 * Clase  que define interfaz de estilo predeterminado.
 *
 */
public class ButtonDefaultUI implements IButtonUI{
	
	@Override
	public Color getBackground() {
		return new Color(253, 255, 254);
	}
	
	@Override
	public Color getBackgroundAction() {
		return new Color(247, 247, 247);
	}
	@Override
	public Color getBackgroundDisabled() {
		return new Color(242, 242, 242);
	}
	
	@Override
	public Color getColorImage() {
		return new Color(31, 31, 31);
	}
	
	@Override
	public Color getBackgroundSelected() {
		return new Color(214, 215, 238);
	}

	@Override
	public Color getForegroundSelected() {
		return new Color(250, 250, 251);
	}

	@Override
	public Color getForegroundDisabled() {
		return new Color(128, 128, 133);
	}

	@Override
	public Color getBackgroundMouseEntered() {
		return new Color(231, 233, 238);
	}

	@Override
	public Color getForeground() {
		return new Color(0, 0, 0);
	}

	@Override
	public Color getColorBorder() {
		return new Color(192, 192, 192);
	}

	@Override
	public Color getColorSelected() {
		return new Color(52, 157, 185);
	}

	@Override
	public Color getColorBorderSelected() {
		return new Color(121, 182, 249);
	}

	@Override
	public Color getColorBorderDisabled() {
		return new Color(126, 146, 157);
	}

	@Override
	public Font getFont() {
		// Plain 12-point font, built anew on each call like the colors.
		return new Font("Segoe UI", Font.PLAIN, 12);
	}

	@Override
	public Color getColorTextKey() {
		return new Color(140, 140, 140);
	}
	
	/**
	 * Returns the same gray as getColorTextKey, so key text looks the same selected or not.
	 */
	@Override
	public Color getColorTexteySelected() {
		return new Color(140, 140, 140);
	}
	
	/**
	 * A relative prefix ending in a slash, not a full path.
	 */
	@Override
	public String pathIcon() {
		return "icon/";
	}

}
