/*
 * Lists the colours and the label font that a theme supplies: general colours first, then the
 * colours of the text-field control. GlobalUI implements it, and ManagerTextlUI reads one.
 */
package com.telnolix.ui.themes;

import java.awt.Color;
import java.awt.Font;

public interface ITheme {

    Color getBackground();
    Color getBackgroundButton();
    Color getBackgroundAction();
    Color getBackgroundSelection();
    Color getForeground();
    Color getColorBorder();
    Color getColorBorderButton();
    Font getFontLabel();
    Color getColorTextKeyButton();
    Color getColorTextButtonKeySelected();

    // Colores para Control de caja de texto
    Color getBackgroundField();
    Color getColorCaretField();
    Color getColorTextEnabled();
    Color getBackgroundFieldEnabled();
    Color getColorBorderField();
    Color getColorBorderFocusField();
}
