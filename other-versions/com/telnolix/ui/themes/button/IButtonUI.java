/*
 * Declares what a button theme must supply: background, foreground and border colors for the
 * normal, action, selected, disabled and mouse-over states, an image color, text-key colors, a
 * font and an icon path prefix. ButtonDefaultUI returns fixed values for each.
 */
package com.telnolix.ui.themes.button;

import java.awt.Color;
import java.awt.Font;

/**
 * 
 * Interface que define los metodos de color,
 * tipo de letra e imagenes.
 *
 */
public interface IButtonUI {
	public Color getBackground();
	public Color getBackgroundAction();
	public Color getBackgroundDisabled();
	public Color getBackgroundSelected();
	public Color getForegroundSelected();
	public Color getForegroundDisabled();
	public Color getBackgroundMouseEntered();
	public Color getColorImage();
	public Color getForeground();
	public Color getColorBorder();
	public Color getColorSelected();
	public Color getColorBorderSelected();
	public Color getColorBorderDisabled();
	public Font getFont();
	public Color getColorTextKey();
	public Color getColorTexteySelected();
	public String pathIcon() ;	
}
