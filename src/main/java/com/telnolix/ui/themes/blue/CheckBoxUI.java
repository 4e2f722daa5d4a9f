/*
 * Check box colors for ICheckBoxUI in the blue theme package. Each of the seven getters returns
 * null, so this class defines no check box color and every value a caller reads from it is null.
 */
package com.telnolix.ui.themes.blue;

import com.telnolix.ui.themes.checkbox.ICheckBoxUI;

import java.awt.Color;

public class CheckBoxUI implements ICheckBoxUI {
    @Override
    public Color getBackgroundAction() {
        return null;
    }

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
    public Color getColorBorderFocus() {
        return null;
    }

    @Override
    public Color getColorChekSelected() {
        return null;
    }

    @Override
    public Color getColorChekDisabled() {
        return null;
    }
}
