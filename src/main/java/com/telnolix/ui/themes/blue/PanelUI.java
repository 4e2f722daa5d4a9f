/*
 * Panel settings for IPanelUI in the blue theme package. All five getters, four colors and the
 * font, return null, so this class defines nothing about how panels look.
 */
package com.telnolix.ui.themes.blue;

import com.telnolix.ui.themes.panel.IPanelUI;

import java.awt.Color;
import java.awt.Font;

public class PanelUI implements IPanelUI {
    @Override
    public Color getBackground() {
        return null;
    }

    @Override
    public Color getForeground() {
        return null;
    }

    @Override
    public Color getColorBorder() {
        return null;
    }

    @Override
    public Font getFont() {
        return null;
    }

    @Override
    public Color getColorBackgoundControl() {
        return null;
    }
}
