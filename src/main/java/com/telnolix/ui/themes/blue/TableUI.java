/*
 * Table settings for ITableUI in the blue theme package. Every getter returns null except
 * getGridColor, which is the only value this class defines.
 */
package com.telnolix.ui.themes.blue;

import com.telnolix.ui.themes.table.ITableUI;

import java.awt.Color;
import java.awt.Font;

public class TableUI implements ITableUI {
    @Override
    public Color getBackground() {
        return null;
    }

    @Override
    public Color getForeground() {
        return null;
    }

    @Override
    public Color getBackgroundSelected() {
        return null;
    }

    @Override
    public Color getForegroundSelected() {
        return null;
    }

    @Override
    public Color getBackgroundHeader() {
        return null;
    }

    @Override
    public Color getForegroundHeader() {
        return null;
    }

    @Override
    public Font getFont() {
        return null;
    }

    @Override
    public Font getFontHeader() {
        return null;
    }

    @Override
    public Color getGridColor() {
        // A new Color with RGB 171, 173, 179 is built on each call, so callers get equal but
        // distinct instances.
        return new Color(171,173,179);
    }
}
