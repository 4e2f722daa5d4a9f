/*
 * Draws up to four solid strips along a component's edges, each with its own thickness and color.
 * It reports the same thicknesses as the border's insets, so the layout reserves room for them.
 * All values are fixed by the constructor. paintBorder fills the top, left, bottom and right
 * strips in that order, so at each corner the strip painted later covers the earlier one.
 */
package com.telnolix.ui.component.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class CustomBorder extends AbstractBorder {

	private final int topThickness;
	private final Color topColor;

	private final int leftThickness;
	private final Color leftColor;

	private final int bottomThickness;
	private final Color bottomColor;

	private final int rightThickness;
	private final Color rightColor;

	public CustomBorder(int topThickness, Color topColor, int leftThickness, Color leftColor, int bottomThickness, Color bottomColor, int rightThickness, Color rightColor) {
		this.topThickness = topThickness;
		this.topColor = topColor;

		this.leftThickness = leftThickness;
		this.leftColor = leftColor;

		this.bottomThickness = bottomThickness;
		this.bottomColor = bottomColor;

		this.rightThickness = rightThickness;
		this.rightColor = rightColor;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// The cast requires a Graphics2D; any other Graphics throws ClassCastException.
		Graphics2D g2d = (Graphics2D) g;

		if (topThickness > 0 && topColor != null) {
			g2d.setColor(topColor);
			g2d.fillRect(x, y, width, topThickness);
		}

		if (leftThickness > 0 && leftColor != null) {
			g2d.setColor(leftColor);
			g2d.fillRect(x, y, leftThickness, height);
		}

		if (bottomThickness > 0 && bottomColor != null) {
			g2d.setColor(bottomColor);
			// The bottom strip sits flush with the lower edge: with y 0, height 40 and thickness 3
			// it covers rows 37 to 39.
			g2d.fillRect(x, y + height - bottomThickness, width, bottomThickness);
		}

		if (rightThickness > 0 && rightColor != null) {
			g2d.setColor(rightColor);
			g2d.fillRect(x + width - rightThickness, y, rightThickness, height);
		}

	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		// Insets use the thicknesses even for an edge that painting skips because its color is
		// null, so that edge still leaves an empty gap.
		insets.set(topThickness, leftThickness, bottomThickness, rightThickness);
		return insets;
	}

	@Override
	public String toString() {
		return "CustomBorder{" + "topThickness=" + topThickness + ", topColor=" + topColor + ", leftThickness=" + leftThickness + ", leftColor=" + leftColor + ", bottomThickness=" + bottomThickness + ", bottomColor=" + bottomColor + ", rightThickness=" + rightThickness + ", rightColor=" + rightColor + '}';
	}
}
