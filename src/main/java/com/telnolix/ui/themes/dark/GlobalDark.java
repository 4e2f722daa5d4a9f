/*
 * Holds shared dark theme constants as static fields. The font and three colors are protected, so
 * only this package and subclasses can read them, while colorSelected is public.
 */
package com.telnolix.ui.themes.dark;

import java.awt.Color;
import java.awt.Font;

public class GlobalDark {
	
	protected static final Font font = new Font("Segoe UI", Font.PLAIN, 11); //Se puede numerar con valores: Font.PLAIN = 0; Font.BOLD = 1; Font.ITALIC = 2;
	protected static final Color colBack = new Color(60,63,65);
	protected static final Color colFore = new Color(192,194,203);
	protected static final Color colorBorderFocus = new Color(72,216,251);
	
	public static final Color colorSelected = new Color(75,110,175);
	
}
