/*
 * Font family name that ButtonDefaultUI passes when it builds its Font.
 */
package com.telnolix.ui.themes;

public class CONSTANT {

    public static final String NOMBRE_FONT = "Segoe UI";


}
