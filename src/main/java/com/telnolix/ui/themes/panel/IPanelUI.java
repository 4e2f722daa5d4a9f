package com.telnolix.ui.themes.panel;

import java.awt.Color;
import java.awt.Font;

/**
 * 
 * Interface que define los metodos de color,
 * tipo de letra e imagenes.
 *
 */
public interface IPanelUI {
	/**
	 * Colours and font for panels; implementations must keep the spelling
	 * getColorBackgoundControl.
	 */
	public Color getBackground();
	public Color getForeground();
	public Color getColorBorder();
	public Font getFont();
	public Color getColorBackgoundControl();
}
