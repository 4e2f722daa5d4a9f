/*
 * Caps a text document at numeroMaximoCaracteres characters, keeping the part of an insert that
 * fits and beeping when the document is already full.
 */
package com.telnolix.ui.component.text;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedCharacter extends PlainDocument {

	private int numeroMaximoCaracteres;

	public LimitedCharacter(int numeroMaximoCaracteres) {
		this.numeroMaximoCaracteres = numeroMaximoCaracteres;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException {
		if (getLength() < numeroMaximoCaracteres) {
			// With a limit of 5 and 3 characters present, pasting abcd inserts only ab.
			super.insertString(offs, str.substring(0, Math.min(str.length(), numeroMaximoCaracteres - getLength())), attrs);
		} else if (getLength() >= numeroMaximoCaracteres) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
	}
}
