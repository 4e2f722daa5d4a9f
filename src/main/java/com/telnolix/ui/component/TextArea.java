/*
 * A multi-line text area that paints its own rounded background and a one-pixel border, and
 * listens to its own focus events so the border color follows focus. The theme's colors, loaded in
 * init, replace the hard-coded field defaults. Enter-to-next-field behaviour and character limits
 * are handed to helper classes, and the border can be switched off.
 */
package com.telnolix.ui.component;

import com.telnolix.ui.text.LimitedCharacter;
import com.telnolix.ui.text.TextEnterFocus;
import com.telnolix.ui.themes.global.GlobalUI;
import com.telnolix.ui.themes.global.ITheme;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class TextArea extends JTextArea implements FocusListener {

    private Graphics2D g2;
    private Color colTextDisabled = new Color(70, 70, 70);
    private Color colorBack = new Color(255, 255, 255);
    private Color colorBackDisabled = new Color(38, 36, 36);
    private Color colBorderFocus = new Color(72, 216, 251);
    private Color colBorder = new Color(173, 173, 173);
    private Color backPaint;
    private Color borderPaint;
    private boolean focus = false; // Valor false = no Focus
    private boolean border = true; // Valor true para iniciar con border 

    public TextArea() {
        // Zero rows and columns let the text content and layout decide the preferred size instead
        // of a fixed grid.
        this(0, 0);
    }

    public TextArea(int row, int col) {
        this.setRows(row);
        this.setColumns(col);
        //-----Fuente-----
        setFont(new Font("Tahoma", Font.PLAIN, 11));
        //-----------------Propiedades------------------
        this.setOpaque(false);
        // The left and top padding keeps the text and caret clear of the drawn border.
        this.setBorder(new EmptyBorder(5, 5, 0, 4));
        this.setLineWrap(true); /* Transferir siguiente línea*/
        this.addFocusListener(this);
        // Runs after the defaults are set, so the theme colors always win over the initial field
        // values.
        this.init();
    }

    private void init() {

        ITheme config = GlobalUI.getInstance().getTheme();

        // Colores del tema actual
        this.colTextDisabled = config.getTextUI().getColorTextDisabled();
        this.colorBack = config.getTextUI().getBackground();
        this.colorBackDisabled = config.getTextUI().getBackgroundDisabled();
        this.colBorder = config.getTextUI().getColorBorder();
        this.colBorderFocus = config.getTextUI().getColorBorderFocus();

    }

    public void setLimitText(int number) {
        this.textLimNum(number);
    }

    public void textLimNum(int number) { // Números Máximos permitidos
        // Replacing the document drops any text already entered, so set the limit before filling
        // in content.
        this.setDocument(new LimitedCharacter(number));
    }

    public void setNextFocus(JComponent jc) { //Precionar enter para ir al siguiente control
        new TextEnterFocus(this, jc);
    }

    public void setNextFocusAndTextLimit(JComponent jc, int number) {
        new TextEnterFocus(this, jc, number);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g2 = (Graphics2D) g;

        backPaint = this.isEnabled() ? colorBack : colorBackDisabled;
        g2.setColor(backPaint);
        // Color de fondo
        g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 3, 3);
        if (border) {
            g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND));
            // The focus flag is kept up to date by focusGained and focusLost below.
            borderPaint = focus ? colBorderFocus : colBorder;
            g2.setColor(borderPaint);
            // border
            g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 3, 3);
        }


        // Called last so the text and caret are drawn on top of the custom background and border.
        super.paintComponent(g);
    }

    @Override
    public void focusLost(FocusEvent e) {
        this.focus = false;
        this.repaint();
    }

    @Override
    public void focusGained(FocusEvent e) {
        this.focus = true;
        this.repaint();
    }

    /**
     * Metodo para no mostrar border TextArea
     */
    public void nullBorder() {
        // There is no repaint here, so the border disappears only on the next paint.
        this.border = false;
    }
}
