/*
 * Exercises the filtering text documents: a decimal document with a length cap and optional minus
 * sign, a plain character cap, and a helper that moves focus when Enter is typed. Typing is
 * simulated one character at a time at the end of the document, while a paste is one
 * multi-character insert.
 */
package com.telnolix.ui.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

class DocumentosTest {

	/**
	 * Each character is inserted separately at the end, like a keystroke, and the whole text is
	 * returned.
	 */
	private static String escribir(Document doc, String texto) throws Exception {
		for (char ch : texto.toCharArray()) {
			doc.insertString(doc.getLength(), String.valueOf(ch), null);
		}
		return doc.getText(0, doc.getLength());
	}

	@Test
	void decimalYLimite() throws Exception {
		// The expected result shows the comma taken as the decimal point, and a third decimal, a
		// second separator, a later minus and letters all dropped.
		assertEquals("-12.34", escribir(new Decimal(8, "-"), "-12,345.6-a"));
		assertEquals("1234", escribir(new Decimal(4, null), "12345"));
		assertEquals("abc", escribir(new LimitedCharacter(3), "abcdef"));
	}

	@Test
	void pegarYEscribirEnMedio() throws Exception {
		LimitedCharacter limitado = new LimitedCharacter(3);
		// A paste longer than the cap of 3 is cut to its first three characters rather than
		// refused.
		limitado.insertString(0, "abcdef", null);
		assertEquals("abc", limitado.getText(0, limitado.getLength()));

		Decimal decimal = new Decimal(6, null);
		// Unlike the character cap, a decimal paste holding a letter, or longer than 6, is refused
		// whole, so the length stays 0.
		decimal.insertString(0, "1a2", null);
		decimal.insertString(0, "1234567", null);
		assertEquals(0, decimal.getLength());
		escribir(decimal, "12.34");
		// Inserting at the start of "12.34" still fits in 6 characters and gives "512.34".
		decimal.insertString(0, "5", null);
		assertEquals("512.34", decimal.getText(0, decimal.getLength()));
	}

	@Test
	void textEnterFocusPasaElFocoConEnter() throws Exception {
		boolean[] pedido = {false};
		JTextField siguiente = new JTextField() {
			@Override
			public void requestFocus() {
				pedido[0] = true;
			}
		};
		JTextArea area = new JTextArea();
		// The instance is not kept; only the listener it attaches to the area matters.
		new TextEnterFocus(area, siguiente);
		// The newline never reaches the text, and typing it asks the next field for focus.
		assertEquals("ab", escribir(area.getDocument(), "a\nb"));
		assertTrue(pedido[0]);
	}
}
