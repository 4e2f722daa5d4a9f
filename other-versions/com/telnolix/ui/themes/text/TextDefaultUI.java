/*
 * Gives text fields a default palette through ITextUI. Most colors sit in fields and are shared
 * across calls, while the foreground and error colors are built anew on each call.
 */
package com.telnolix.ui.themes.text;

import java.awt.Color;

/**
 * 
 * Clase  que define interfaz de estilo predeterminado.
 *
 */
public class TextDefaultUI implements ITextUI {

	/**
	 * Each of these field-held colors comes back as the same instance every time, so a caller that
	 * changed one would change it for every later reader.
	 */
	private Color backgroundField = new Color(255, 254, 252);
	private Color colorCaretField = new Color(70, 70, 70);
	private Color backgroundFieldDisabled = new Color(250, 250, 255);
	private Color colorTextDisabled = new Color(70, 70, 70);
	private Color colorBorderField = new Color(173, 173, 170);
	private Color colorBorderFocus = new Color(52, 157, 185);
	
	
	@Override
	public Color getBackground() {
		 return backgroundField;
	}

	@Override
	public Color getForeground() {
		return new Color(27, 27, 27);
	}
	
	@Override
	public Color getColorCaret() {
		return colorCaretField;
	}

	@Override
	public Color getColorTextDisabled() {
		return colorTextDisabled;
	}
	@Override
	public Color getBackgroundDisabled() {
		return backgroundFieldDisabled;
	}
	
	@Override
	public Color getColorBorder() {
		return colorBorderField;
	}
	
	@Override
	public Color getColorBorderFocus() {
		return colorBorderFocus;
	}
	
	@Override
	public Color getColorError() {
		// A strong red, built anew on each call, for marking a field in error.
		return new Color(252, 7, 7);
	}

}
