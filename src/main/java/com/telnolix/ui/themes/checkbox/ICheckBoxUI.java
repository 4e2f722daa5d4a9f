/*
 * Declares the colors a check box theme supplies, including the check colors.
 */
package com.telnolix.ui.themes.checkbox;

import java.awt.Color;

public interface ICheckBoxUI {
	Color getBackgroundAction();
	Color getBackground();
	Color getForeground();
	Color getColorBorder();
	Color getColorBorderFocus();
	Color getColorChekSelected();
	Color getColorChekDisabled();
}
