/*
 * Holds the application's shared look as a single lazily created object: general colours, a label
 * font and the colours of the text-field control, all exposed through ITheme getters. Only the six
 * text-field colours have setters, and ManagerTextlUI.setTheme uses them to copy values from
 * another theme into this shared object. Code that reads through getInstance sees the new values
 * right after they are stored.
 */
package com.telnolix.ui.themes;

import java.awt.Color;
import java.awt.Font;

/**
 * Variables globales que representan los colores, fuentes  por defecto de la aplicación
 */
public class GlobalUI implements ITheme {

    private Color background;
    private Color backgroundButton;
    private Color backgroundAction;
    private Color backgroundSelection;
    private Color foreground;
    private Color colorBorder;
    private Color colorBorderButton;
    private Font fontLabel;
    private Color colorTextKeyButton; // Color del teclado - Número de izquierda en cada botón
    private Color colorTextButtonKeySelected; // Color del teclado: número de botón: Si está seleccionado

    // Colores para el control MyTextField
    private Color backgroundField = new Color(255, 254, 252);
    /**
     * Has no initial value, so getColorCaretField returns null until setColorCaretField or
     * ManagerTextlUI.setTheme stores a colour.
     */
    private Color colorCaretField; // Color cursor
    /**
     * These RGB defaults are what the text-field getters return before any theme is applied.
     */
    private Color backgroundFieldEnabled = new Color(237, 230, 234);
    private Color colorTextEnabled = new Color(70, 70, 70);
    private Color colorBorderField = new Color(134, 134, 134);
    private Color colorBorderFocusField = new Color(52, 157, 185);


    /**
     * The one shared instance; it stays null until the first getInstance call creates it.
     */
    private static GlobalUI globalUI = null;

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private GlobalUI() {

    }

    /**
     * The first call builds the object; every later call returns that same object, so its state is
     * shared by all callers.
     */
    public static GlobalUI getInstance() {
        if ( globalUI == null ) {
            globalUI = new GlobalUI();
        }

        return globalUI;
    }

     @Override
    public Color getBackground() {
        return background;
    }

    @Override
    public Color getBackgroundButton() {
        return backgroundButton;
    }

    @Override
    public Color getBackgroundAction() {
        return backgroundAction;
    }

    @Override
    public Color getBackgroundSelection() {
        return backgroundSelection;
    }

    @Override
    public Color getForeground() {
        return foreground;
    }

    @Override
    public Color getColorBorder() {
        return colorBorder;
    }

    @Override
    public Color getColorBorderButton() {
        return colorBorderButton;
    }

    @Override
    public Font getFontLabel() {
        return fontLabel;
    }

    @Override
    public Color getColorTextKeyButton() {
        return colorTextKeyButton;
    }

    @Override
    public Color getColorTextButtonKeySelected() {
        return colorTextButtonKeySelected;
    }

    /**
     * Each text-field setter stores its argument as given, null included, and every later reader
     * of the singleton sees the change.
     */
    public void setBackgroundField(Color col){
        this.backgroundField = col;
    }

    public void setColorCaretField(Color col){
        this.colorCaretField = col;
    }

    public void setColorTextEnabled(Color col){
        this.colorTextEnabled = col;
    }

    public void setBackgroundFieldEnabled(Color col){
        this.backgroundFieldEnabled = col;
    }

    public void setColorBorderField(Color col){
        this.colorBorderField = col;
    }

    public void setColorBorderFocusField(Color col){
        this.colorBorderFocusField = col;
    }

    @Override
    public Color getBackgroundField() {
        return backgroundField;
    }


    @Override
    public Color getColorCaretField() {
        return colorCaretField;
    }

    @Override
    public Color getColorTextEnabled() {
        return colorTextEnabled;
    }

    @Override
    public Color getBackgroundFieldEnabled() {
        return backgroundFieldEnabled;
    }

    @Override
    public Color getColorBorderField() {
        return colorBorderField;
    }

    @Override
    public Color getColorBorderFocusField() {
        return colorBorderFocusField;
    }

}
