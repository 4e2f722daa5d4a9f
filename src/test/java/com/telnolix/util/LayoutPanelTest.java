/*
 * Checks that LayoutPanel.constantePane places each argument in the matching GridBagConstraints
 * field.
 */
package com.telnolix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import org.junit.jupiter.api.Test;

class LayoutPanelTest {

	@Test
	void constantePaneLlenaLasRestricciones() {
		// Spacing arguments come top, right, bottom, left (5, 6, 7, 8), so the resulting Insets
		// read 5, 8, 7, 6.
		GridBagConstraints c = LayoutPanel.constantePane(1, 2, 3, 4, GridBagConstraints.BOTH,
				GridBagConstraints.EAST, 5, 6, 7, 8, 0.5f, 0.25f);
		assertEquals(1, c.gridx);
		assertEquals(2, c.gridy);
		assertEquals(3, c.gridwidth);
		assertEquals(4, c.gridheight);
		assertEquals(GridBagConstraints.BOTH, c.fill);
		assertEquals(GridBagConstraints.EAST, c.anchor);
		// arriba, izquierda (espacioIzq), abajo, derecha (espacioDer)
		assertEquals(new Insets(5, 8, 7, 6), c.insets);
		// The float weights 0.5 and 0.25 widen to double exactly, so equality holds.
		assertEquals(0.5, c.weightx);
		assertEquals(0.25, c.weighty);
	}
}
