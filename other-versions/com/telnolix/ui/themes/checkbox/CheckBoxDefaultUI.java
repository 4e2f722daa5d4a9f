/*
 * Gives check boxes a fixed default palette through ICheckBoxUI. Most colors are built anew on
 * each call, while the check colors live in fields.
 */
package com.telnolix.ui.themes.checkbox;

import java.awt.Color;

/**
 * 
 * Clase  que define interfaz de estilo predeterminado.
 *
 */
public class CheckBoxDefaultUI implements ICheckBoxUI {

	/**
	 * Held in fields, so every call to the check-color getters returns this same instance and not
	 * a fresh copy.
	 */
	private  Color colorChekSelected = new Color(52, 157, 185);
	private Color colorChekDisabled = new Color(13, 92, 115);
	
	@Override
	public Color getBackgroundAction() {
		return new Color(247, 247, 247);
	}

	@Override
	public Color getBackground() {
		return new Color(252, 252, 250);
	}

	@Override
	public Color getForeground() {
		return new Color(0, 0, 0);
	}

	@Override
	public Color getColorBorder() {
		return new Color(173, 173, 170);
	}

	@Override
	public Color getColorBorderFocus() {
		return new Color(52, 157, 185);
	}

	@Override
	public Color getColorChekSelected() {
		return colorChekSelected;
	}

	@Override
	public Color getColorChekDisabled() {
		return colorChekDisabled;
	}

}
