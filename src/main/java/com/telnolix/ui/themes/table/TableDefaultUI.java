/*
 * Supplies the default table theme through ITableUI, building a new Color or Font on each call.
 * Selected rows use the same (52,157,185) value as the check box and text focus colors. The header
 * font is the body font in bold.
 */
package com.telnolix.ui.themes.table;

import java.awt.Color;
import java.awt.Font;

public class TableDefaultUI implements ITableUI{

	
	@Override
	public Color getBackground() {
		return new Color(254,254,255);
	}

	@Override
	public Color getForeground() {
		return new Color(35,37,33);
	}

	@Override
	public Color getBackgroundSelected() {
		return new Color(52,157,185);
	}

	@Override
	public Color getForegroundSelected() {
		return new Color(250,251,253);
	}

	@Override
	public Color getBackgroundHeader() {
		return new Color(255,254,252);
	}

	@Override
	public Color getForegroundHeader() {
		return new Color(39,39,39);
	}

	@Override
	public Font getFont() {
		return new Font("Segoe UI",Font.PLAIN,11);
	}

	@Override
	public Font getFontHeader() {
		return new Font("Segoe UI",Font.BOLD,11);
	}

	@Override
	public Color getGridColor() {
		return new Color(171,173,179);
	}
}
