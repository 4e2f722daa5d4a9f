/*
 * Declares the colors and font a table theme supplies for cells, selection and header.
 */
package com.telnolix.ui.themes.table;

import java.awt.Color;
import java.awt.Font;

public interface ITableUI {
	public Color getBackground();
	public Color getForeground();
	public Color getBackgroundSelected();
	public Color getForegroundSelected();
	public Color getBackgroundHeader();
	public Color getForegroundHeader();
	public Font getFont();
}
