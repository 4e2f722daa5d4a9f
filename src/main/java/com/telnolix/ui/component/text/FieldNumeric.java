package com.telnolix.ui.component.text;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Deja escribir solo digitos en el campo de texto.
 */
public class FieldNumeric extends KeyAdapter {

    @Override
    public void keyTyped(KeyEvent e) {
        // Consumes every non-digit typed key, including minus and decimal point.
        if (!Character.isDigit(e.getKeyChar())) {
            e.consume();
        }
    }
}
