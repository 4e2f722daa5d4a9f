/*
 * Formatted text field that paints its own rounded background and border, using colors taken from
 * the global theme when it is built. Focus events and calls to onError and offError set flags that
 * paintComponent reads to choose the border color; the enabled and editable state choose the
 * background. Helper methods add action listeners that move focus onward when the field fires an
 * action.
 */
package com.telnolix.ui.component;

import com.telnolix.ui.themes.global.GlobalUI;
import com.telnolix.ui.themes.global.ITheme;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.text.MaskFormatter;

/**
 * Componente JFormattedTextField.
 */
public class FormattedTextField extends JFormattedTextField implements FocusListener {

    private Graphics2D g2;
    /**
     * These defaults are replaced by the theme colors in init.
     */
    private Color colTextDisabled = new Color(40, 40, 40);
    private Color colorBack = new Color(255, 255, 255);
    private Color colorBackDisabled = new Color(38, 36, 36);
    private Color colorBackNoEditable = new Color(6, 246, 6);
    private Color colBorderFocus = new Color(72, 216, 251);
    private Color colBorder = new Color(173, 173, 173);
    private Color colBorderError = new Color(201, 14, 14);
    private Color backPaint;
    private Color borderPaint;
    private boolean focus = false;
    private boolean borderError = false;

    public FormattedTextField() {
        init();
    }

    public FormattedTextField(int columns) {
        super();
        setColumns(columns);
        init();
    }

    public FormattedTextField(final MaskFormatter maskFormatter) {
        super(maskFormatter);
        init();
    }

    public FormattedTextField(MaskFormatter maskFormatter, int columns) {
        super(maskFormatter);
        setColumns(columns);
        init();
    }

    /**
     * Each call adds one more listener; on the field's action event (Enter in a text field), focus
     * moves to the next component in traversal order.
     */
    public final void getNextFocus() {
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                transferFocus();
            }
        });
    }

    /**
     * The component is captured when this is called and gets focus on each action, so it must not
     * be null by the time the action fires.
     */
    public final void setNextFocus(final JComponent component) {
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                component.requestFocus();
            }
        });
    }

    private void init() {
        setOpaque(false);
        // The empty border only pads the text 5 px on the left and 2 px on the right; the visible
        // outline is drawn in paintComponent.
        setBorder(new EmptyBorder(0, 5, 0, 2));
        setPreferredSize(new Dimension(100, 23));
        addFocusListener(this);
        // GlobalUI must already hold a theme before any of these fields is constructed.
        ITheme theme = GlobalUI.getInstance().getTheme();
        colTextDisabled = theme.getTextUI().getColorTextDisabled();
        colorBack = theme.getTextUI().getBackground();
        colorBackNoEditable = theme.getTextUI().getColorBackNoEditable();
        colorBackDisabled = theme.getTextUI().getBackgroundDisabled();
        colBorder = theme.getTextUI().getColorBorder();
        colBorderFocus = theme.getTextUI().getColorBorderFocus();
        colBorderError = theme.getTextUI().getColorError();
    }

    @Override
    protected void paintComponent(Graphics g) {
        g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1F));
        // Disabled wins over non-editable, so a field that is both disabled and read-only gets
        // colorBackDisabled.
        backPaint = isEnabled() ? (isEditable() ? colorBack : colorBackNoEditable) : colorBackDisabled;
        g2.setColor(backPaint);
        g2.fillRoundRect(0, 0, getWidth(), getHeight(), 4, 4);
        // Error wins over focus, so a field in error keeps the error color while it has focus.
        borderPaint = borderError ? colBorderError : (focus ? colBorderFocus : colBorder);
        g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND));
        g2.setColor(borderPaint);
        // Subtracting one keeps the 1 px stroke inside the bounds; for example, a 100x23 field is
        // outlined from 0 to 99 by 0 to 22.
        g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 4, 4);
        // The superclass paints last, so the text and caret appear over the custom background.
        super.paintComponent(g);
    }

    @Override
    public void focusLost(FocusEvent e) {
        focus = false;
        repaint();
    }

    @Override
    public void focusGained(FocusEvent e) {
        focus = true;
        repaint();
    }

    /**
     * The error state stays until offError is called; focus changes do not clear it.
     */
    public void onError() {
        borderError = true;
        repaint();
    }

    public void offError() {
        borderError = false;
        repaint();
    }
}
