/*
 * Declares the colors a text field theme must give for the normal, disabled, non-editable, focused
 * and error states, plus the caret color.
 */
package com.telnolix.ui.themes.text;

import java.awt.Color;

public interface ITextUI {

	Color getBackground();
	
	Color getForeground();
	
	Color getColorCaret();
	
	Color getColorTextDisabled();
	
	Color getBackgroundDisabled();
	
	Color getColorBorder();
	
	Color getColorBorderFocus();
	
	Color getColorError();
	
	Color getColorBackNoEditable();
}
