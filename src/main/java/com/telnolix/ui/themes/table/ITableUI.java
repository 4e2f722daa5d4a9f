/*
 * Declares what a table theme must provide: body, selected row and header colors, fonts for the
 * body and the header, and the grid color.
 */
package com.telnolix.ui.themes.table;

import java.awt.Color;
import java.awt.Font;

public interface ITableUI {
	
	Color getBackground();
	
	Color getForeground();
	
	Color getBackgroundSelected();
	
	Color getForegroundSelected();
	
	Color getBackgroundHeader();
	
	Color getForegroundHeader();
	
	Font getFont();
	
	Font getFontHeader();
	
	Color getGridColor();
}
