/*
 * Text document that accepts only digits, at most one dot and at most two digits after it, up to a
 * maximum length. Commas typed in are turned into dots.
 */
package com.telnolix.ui.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 
 *  Clase que permite escribir solo decimales (double)
 *  con formato usa punto (.)
 *
 */
@SuppressWarnings("serial")
public class Decimal extends PlainDocument {

	private int numeroMaximoCaracteres;
	/**
	 * Optional extra string, allowed only as the first text and only once; null disables it.
	 */
	private String ch = null;
	

	public Decimal(final int numeroMaximoCaracteres, final String ch) {
		this.numeroMaximoCaracteres = numeroMaximoCaracteres;
		this.ch=ch;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

		String text = getText(0,getLength());
		str = str.replace(",", ".");
		// Accepts a dot, ch, or a run of digits and dots. It rejects a lone dot when the text
		// already has one, and it rejects ch unless offs is 0 and ch is not yet present.
		if (((str.equals(".")|str.equals(ch)) ||  str.matches("[0-9.]+")) && !((str.equals(".") || str.equals(",")) && text.indexOf(".") != -1) && !(ch != null && str.equals(ch) && (offs != 0 || text.indexOf(ch) != -1))) {
			if(str.equals(","))
				str=".";
			text = getText(0,offs) + str + getText(offs,getLength() - offs);
			if (text.indexOf(".")!= -1) {
				// The -1 limit keeps empty parts. For example, "12.34" plus "5" gives "345" after
				// the dot and is rejected, and "1.2.3" gives three parts and is rejected.
				String[] s = text.split("[.]", -1);
				if (s.length> 2 || s[1].length()>2) 
					return;
			}
			// Input that would pass the limit is dropped whole, not cut to fit.
			if (getLength() + str.length() <= numeroMaximoCaracteres)
				super.insertString(offs, str, a);
		}
		return;
	}
}
