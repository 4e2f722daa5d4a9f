/*
 * Checks that ManagerTextlUI.setTheme copies a theme's field colors into the shared GlobalUI
 * instance.
 */
package com.telnolix.ui.themes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

class ManagerTextlUITest {

	@Test
	void temaAntiguoCopiaLosColoresDeCampo() {
		// The proxy answers every ITheme method with a color built from the method name's hash
		// masked to 24 bits, so each getter returns the same color on every call and differently
		// named getters almost always differ, exposing swapped copies.
		ITheme tema = (ITheme) Proxy.newProxyInstance(ITheme.class.getClassLoader(), new Class<?>[] {ITheme.class},
				(proxy, metodo, args) -> new Color(metodo.getName().hashCode() & 0xFFFFFF));
		ManagerTextlUI.setTheme(tema);
		// GlobalUI is a singleton, so this theme stays set for later tests.
		GlobalUI global = GlobalUI.getInstance();
		assertEquals(tema.getBackgroundField(), global.getBackgroundField());
		assertEquals(tema.getBackgroundFieldEnabled(), global.getBackgroundFieldEnabled());
		assertEquals(tema.getColorBorderField(), global.getColorBorderField());
		assertEquals(tema.getColorBorderFocusField(), global.getColorBorderFocusField());
		assertEquals(tema.getColorTextEnabled(), global.getColorTextEnabled());
		assertEquals(tema.getColorCaretField(), global.getColorCaretField());
	}
}
