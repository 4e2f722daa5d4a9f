/*
 * Supplies fixed check box colors through ICheckBoxUI. Most getters build a new Color on each
 * call, while the selected and disabled check colors are kept in fields, so the same objects come
 * back every time.
 */
package com.telnolix.ui.themes.checkbox;

import java.awt.Color;

public class CheckBoxDefaultUI implements ICheckBoxUI {	
	
	private Color colorChekSelected = new Color(52,157,185);
	private Color colorChekDisabled = new Color(79,104,114);
	
	@Override
	public Color getBackgroundAction() {
		return new Color(247,247,247);
	}

	@Override
	public Color getBackground() {
		return new Color(252,252,250);
	}

	@Override
	public Color getForeground() {
		return new Color(0,0,0);
	}

	@Override
	public Color getColorBorder() {
		return new Color(173,173,170);
	}
	
	public Color getColorBorderFocus() {
		return new Color(52,157,185);
	}

	public Color getColorChekSelected() {
		return colorChekSelected;
	}
	
	public Color getColorChekDisabled() {
		return colorChekDisabled;
	}
	
}
