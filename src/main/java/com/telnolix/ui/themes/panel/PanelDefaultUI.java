/*
 * Supplies fixed panel colors and font through IPanelUI. Each getter builds a new Color or Font on
 * every call, so callers get separate objects each time.
 */
package com.telnolix.ui.themes.panel;

import java.awt.Color;
import java.awt.Font;

public class PanelDefaultUI implements IPanelUI {

	@Override
	public Color getBackground() {
		return new Color(240,240,240);
	}

	@Override
	public Color getForeground() {
		return new Color(19,19,19);
	}

	@Override
	public Color getColorBorder() {
		return new Color(171,173,179);
	}

	@Override
	public Font getFont() {
		return new Font("Segoe UI", Font.PLAIN, 11);
	}

	@Override
	public Color getColorBackgoundControl() {
		return new Color(250,250,250);
	}
}
