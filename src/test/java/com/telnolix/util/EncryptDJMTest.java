/*
 * Checks that EncryptDJM matches a plain value against its own encrypted form, rejects a
 * one-character change, and that strict mode yields a different encoding.
 */
package com.telnolix.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EncryptDJMTest {

	@Test
	void comparaEnModoNormalYEstricto() {
		EncryptDJM normal = new EncryptDJM();
		String clave = normal.getValueEncrypted("secreto123");
		assertTrue(normal.compareKeyCode("secreto123", clave));
		assertFalse(normal.compareKeyCode("secreto124", clave));

		EncryptDJM estricto = new EncryptDJM(true);
		String claveEstricta = estricto.getValueEncrypted("secreto123");
		assertNotEquals(clave, claveEstricta);
		assertTrue(estricto.compareKeyCode("secreto123", claveEstricta));
		assertFalse(estricto.compareKeyCode("secreto124", claveEstricta));
		// A strict instance does not accept a value encrypted in normal mode.
		assertFalse(estricto.compareKeyCode("secreto123", clave));
	}
}
