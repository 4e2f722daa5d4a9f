/*
 * Text document that caps its length at a set number of characters, beeping when it is already
 * full.
 */
package com.telnolix.ui.text;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 
 * Clase que limita el maximo de caracter en un campo de texto.
 *
 */
@SuppressWarnings("serial")
public class LimitedCharacter extends PlainDocument {

    private int numeroMaximoCaracteres;

    public LimitedCharacter(final int numeroMaximoCaracteres){
        this.numeroMaximoCaracteres = numeroMaximoCaracteres;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
    		
    	// Inserts only the prefix that fits. With a limit of 5, a length of 3 and "abcd" pasted,
    	// just "ab" goes in, with no beep.
    	if (this.getLength() < numeroMaximoCaracteres) {
    		 super.insertString(offs, str.substring(0, Math.min(str.length(), numeroMaximoCaracteres - this.getLength())), a);
    	}
    	else if (this.getLength() >= numeroMaximoCaracteres){
    		 Toolkit.getDefaultToolkit().beep();
    		 return;
    	 }
    }
}
