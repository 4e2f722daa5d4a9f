/*
 * Checks that a four-sided border paints each edge in its own color and thickness onto a blank 20
 * by 20 image, and that a panel using it reports those thicknesses as insets.
 */
package com.telnolix.ui.component.border;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class CustomBorderTest {

    @Test
    void pintaCadaLadoConSuColorYGrosor() {
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        // Arguments pair thickness and color for top, left, bottom, then right, as the pixel
        // checks below show.
        new CustomBorder(2, Color.RED, 3, Color.GREEN, 1, Color.BLUE, 4, Color.YELLOW)
                .paintBorder(null, g, 0, 0, 20, 20);
        g.dispose();
        // Top is 2 thick, so row 1 is red and row 2 stays transparent (0); right is 4 thick, so
        // columns 16 to 19 are yellow and column 15 is empty.
        assertEquals(Color.RED.getRGB(), img.getRGB(10, 1));
        assertEquals(0, img.getRGB(10, 2));
        assertEquals(Color.GREEN.getRGB(), img.getRGB(2, 10));
        assertEquals(0, img.getRGB(3, 10));
        assertEquals(Color.BLUE.getRGB(), img.getRGB(10, 19));
        assertEquals(0, img.getRGB(10, 18));
        assertEquals(Color.YELLOW.getRGB(), img.getRGB(16, 10));
        assertEquals(0, img.getRGB(15, 10));

        JPanel panel = new JPanel();
        panel.setBorder(new CustomBorder(2, Color.RED, 3, Color.GREEN, 1, Color.BLUE, 4, Color.YELLOW));
        // Insets run top, left, bottom, right, giving 2, 3, 1, 4.
        assertEquals(new Insets(2, 3, 1, 4), panel.getInsets());
    }
}
