/*
 * Applies a theme's text-field colours to the shared GlobalUI instance. The private constructor
 * allows no instances, so only the static method is used.
 */
package com.telnolix.ui.themes;

public class ManagerTextlUI {
    private ManagerTextlUI(){}

    /**
     * Copies the six text-field colours from the given theme, null values included, and leaves the
     * other GlobalUI values unchanged. A null theme throws NullPointerException on the first
     * getter call.
     */
    public static void setTheme(ITheme themeInstance) {
        GlobalUI.getInstance().setBackgroundField( themeInstance.getBackgroundField());
        GlobalUI.getInstance().setBackgroundFieldEnabled( themeInstance.getBackgroundFieldEnabled());
        GlobalUI.getInstance().setColorBorderField( themeInstance.getColorBorderField());
        GlobalUI.getInstance().setColorBorderFocusField( themeInstance.getColorBorderFocusField());
        GlobalUI.getInstance().setColorTextEnabled( themeInstance.getColorTextEnabled());
        GlobalUI.getInstance().setColorCaretField( themeInstance.getColorCaretField());
    }
}
