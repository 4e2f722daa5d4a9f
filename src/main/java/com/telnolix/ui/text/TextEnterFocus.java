/*
 * Length-limited document that passes focus to another component when the inserted text starts
 * with a tab or line feed.
 */
package com.telnolix.ui.text;

import javax.swing.JComponent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * 
 * Clase que permite asignar un control para 
 * que tenga el foco al presionar la tecla enter
 *
 */
@SuppressWarnings("serial")
public class TextEnterFocus extends LimitedCharacter {

	private JTextComponent jtf;
	private JComponent comp;

	public TextEnterFocus(final JTextComponent tf, final JComponent comp) {
		// Integer.MAX_VALUE as the limit means length is in practice unbounded.
		this(tf, comp, Integer.MAX_VALUE);
	}

	public TextEnterFocus(final JTextComponent tf, final JComponent comp, final int numeroMaximoCaracteres) {
		super(numeroMaximoCaracteres);
		this.comp = comp;
		jtf = tf;
		// Installs this document on the text component, so any text it held before is no longer
		// shown.
		jtf.setDocument(this);
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

		// Code points 9 and 10 are tab and line feed; that whole insertion is dropped. When comp
		// is set, an empty str makes codePointAt throw.
		if(comp!=null && (str.codePointAt(0) == 9 || str.codePointAt(0) == 10)) {
			comp.requestFocus();
				return;
		}
		super.insertString(offs, str, a);
	}
}
