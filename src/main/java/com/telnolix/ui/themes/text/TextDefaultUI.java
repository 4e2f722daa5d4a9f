/*
 * Supplies text field colors through ITextUI. Most values are fields set when the object is built,
 * so repeated calls return the same Color objects. getForeground and getColorError instead build a
 * new Color on each call.
 */
package com.telnolix.ui.themes.text;

import java.awt.Color;

public class TextDefaultUI implements ITextUI{

	private Color backgroundField = new Color(255, 254, 255);
	private Color colorCaretField = new Color(70,70,70);
	private Color backgroundFieldDisabled = new Color(240,240,240);
	/**
	 * Has the same RGB values as colorCaretField, but it is a separate object, so either one can
	 * change without affecting the other.
	 */
	private Color colorTextDisabled = new Color(70,70,70);
	private Color colorBackNoEditable = new Color(254,252,253);
	private Color colorBorderField = new Color(173,173,170);
	/**
	 * Matches the selected check color and the selected table row background.
	 */
	private Color colorBorderFocus = new Color(52,157,185);
	
	@Override
	public Color getBackground() {
		return backgroundField;
	}

	@Override
	public Color getForeground() {
		return new Color(27,27,27);
	}

	@Override
	public Color getColorCaret() {
		return colorCaretField;
	}
	
	public Color getColorTextDisabled() {
		return colorTextDisabled;
	}
	
	public Color getBackgroundDisabled() {
		return backgroundFieldDisabled;
	}
	
	public Color getColorBorder() {
		return colorBorderField;
	}
	
	public Color getColorBorderFocus() {
		return colorBorderFocus;
	}

	public Color getColorError() {
		return new Color(252,7,7);
	}
	
	@Override
	public Color getColorBackNoEditable() {
		return colorBackNoEditable;
	}
}
