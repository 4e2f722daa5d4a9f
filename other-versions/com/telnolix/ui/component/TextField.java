package com.telnolix.ui.component;

import com.telnolix.ui.text.Decimal;
import com.telnolix.ui.text.FieldNumeric;
import com.telnolix.ui.text.LimitedCharacter;
import com.telnolix.ui.text.TextEnterFocus;
import com.telnolix.ui.themes.global.GlobalUI;
import com.telnolix.ui.themes.global.ITheme;
import com.telnolix.ui.themes.panel.IPanelUI;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Text field that paints its own rounded background and border, with an optional icon, a hint
 * drawn while the text is blank, and a red error border.
 */
public class TextField extends JTextField implements FocusListener {
    // icon 
    private Image image = null;
    // Número máximo a escribir
    private int numeroMaximoCaracteres;
    private Graphics2D g2;
    //--------Colores----------
    private Color colorHint;
    private Color colTextDisabled = new Color(40, 40, 40);
    private Color colorBack = new Color(255, 255, 255);
    private Color colorBackDisabled = new Color(38, 36, 36);
    private Color colBorderFocus = new Color(72, 216, 251);
    private Color colBorder = new Color(173, 173, 173);
    private Color colBorderError = new Color(201, 14, 14);
    //------------------------
    private Color backPaint;
    private Color borderPaint;
    private boolean focus = false; // Valor false = no Focus
    //-------------------------------
    public static final int POS_INI = 0; // Imagen al inicio Left
    public static final int POS_FIN = 1; // Imagen al final Right
    public static final int POS_BACK = 3; // Imagen en segundo Plano
    //-----hint------
    private String hint;
    private int posx = 0, posy = 0;
    private int posImg = POS_FIN;
    private FontMetrics fm;
    private Font fonth;
    private boolean isIconHint = false; // Icono dentro del hint
    // Borde inferior
    private boolean borderButtom = false;
    // Bandera para color de error
    private boolean borderError = false;
    // Text para identificar con text error
    private String textBefore = null;
    // Listener del borde de error, sigue al documento cuando se cambia
    private DocumentListener documentListener;
    // Listener del hint, uno solo aunque se cambie el hint
    private FocusListener hintListener;
    // Mensaje de error
    private JWindow winMens;
    private Timer timer;

    /**
     *
     * @param columns
     */
    public TextField(int columns) {
        // -1 means no character limit and false means no numeric key filter; every shorter
        // constructor ends in the full one.
        this(null, columns, -1, false);
    }

    /**
     * Constructor
     *
     * @param text
     * @param columnas ancho
     */
    public TextField(String text, int columnas) {
        this(text, columnas, -1, false);
    }

    /**
     *
     * @param text
     * @param columnas
     * @param numeroMaxCaracteres number maximun characteres
     */
    public TextField(String text, int columnas, int numeroMaxCaracteres) {
        this(text, columnas, numeroMaxCaracteres, false);
    }

    /**
     *
     * @param columns
     * @param numberMax
     */
    public TextField(int columns, int numberMax) {
        this(null, columns, numberMax, false);
    }

    /**
     *
     * @param columns
     * @param numberMax
     * @param decimal * boolean permite modo numerico, sin decimales
     */
    public TextField(int columns, int numberMax, boolean decimal) {
        this(null, columns, numberMax, decimal);
    }

    /**
     * Constructor completo
     *
     * @param text text inicial
     * @param columnas number column
     * @param numeroMaxCaracteres number max characters
     * @param decimal boolean
     */
    public TextField(String text, int columnas, int numeroMaxCaracteres, boolean decimal) {
        // Theme colors are read first so they replace the field initializers before
        // setDisabledTextColor uses colTextDisabled. A theme must already be set on GlobalUI, or
        // config is null and this call throws.
        this.init();
        int pcaret = 0;
        if (this.getImage() != null && (posImg == POS_INI || posImg == POS_BACK)) {
            pcaret = 5;
        } else {
            pcaret = 5;
        }

        // Left inset of 5 pixels; paintComponent replaces this border when an icon sits at the
        // start.
        this.setBorder(new EmptyBorder(0, pcaret, 0, 5));
        this.setPreferredSize(new Dimension(100, 23));
        this.setDisabledTextColor(colTextDisabled);

        // With -1 the default document stays, with no length limit.
        if (numeroMaxCaracteres != -1) {
            // This runs before documentListener exists; the listener is attached further down to
            // whichever document is in place by then.
            this.textTimit(numeroMaxCaracteres);
        }

        if (decimal) {
            this.numericTextOnly();
        }

        // Marca error mientras el texto coincida con el anterior
        documentListener = new DocumentListener() {

            @Override
            public void changedUpdate(DocumentEvent de) {
                // No utilizado
            }

            @Override
            public void removeUpdate(DocumentEvent de) {
                // Comprobación al borrar
                String texType = getText();
                // Deleting back to the marked text sets the error again; deleting never clears it.
                if (textBefore != null) {
                    if (texType.equals(textBefore)) {
                        borderError = true;
                        repaint();
                    }
                }
            }

            @Override
            public void insertUpdate(DocumentEvent de) {
                // Comprobación al escribir
                String texType = getText();
                // Typing back to exactly the marked text sets the error again. Any other text
                // clears it, but only if it is not blank, so whitespace keeps the error.
                if (textBefore != null && texType.equals(textBefore)) {
                    borderError = true;
                    repaint();
                } else if (borderError) {
                    // Quita border si el texto no está vacío
                    if (texType.trim().length() > 0) {
                        borderError = false;
                        repaint();
                    }

                }
            }
        };
        // textTimit and textDecimal swap the document, so both re-add this listener to the new
        // one.
        this.getDocument().addDocumentListener(documentListener);
        // setting largo y ancho de jtextField
        this.setColumns(columnas);
        this.setText(text);
        // Not opaque, so super.paintComponent does not fill over the rounded background drawn
        // first.
        this.setOpaque(false);
        // The field listens to its own focus to switch the border color.
        this.addFocusListener(this);
    }

    private void init() {
        ITheme config = GlobalUI.getInstance().getTheme();

        // Colores del tema actual
        this.colTextDisabled = config.getTextUI().getColorTextDisabled();
        this.colorBack = config.getTextUI().getBackground();
        this.colorBackDisabled = config.getTextUI().getBackgroundDisabled();
        this.colBorder = config.getTextUI().getColorBorder();
        this.colBorderFocus = config.getTextUI().getColorBorderFocus();
        this.colBorderError = config.getTextUI().getColorError();

    }

    /**
     * Nùmero máximo de caracteres
     *
     * @param numeroMax number number max
     */
    public void textTimit(int numeroMax) {
        // Kept so that textDecimal can reuse the same limit; it stays 0 if textTimit was never
        // called.
        this.numeroMaximoCaracteres = numeroMax;
        // Listeners on the previous document do not follow it to the new one, so documentListener
        // is added again.
        this.setDocument(new LimitedCharacter(numeroMax));
        this.getDocument().addDocumentListener(documentListener);
    }

    /**
     * Modo numérico
     */
    public void numericTextOnly() {
        // Each call adds another FieldNumeric key listener.
        this.addKeyListener(new FieldNumeric());
    }

    public void setNextFocus(JComponent jc) {
        new TextEnterFocus(this, jc);
    }

    /**
     * Mostrar error del textField
     *
     * @param str message error
     */
    public void mostrarError(String str) {
        runMensajeError(str);
    }

    @Override
    protected void paintComponent(Graphics g) {
        // This Graphics is only valid during this paint call.
        g2 = (Graphics2D) g;
        // Renderizado para borde "suavisado"
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Opacity is reset because the background icon step lowers it.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
        //-------Paint back------
        backPaint = this.isEnabled() ? colorBack : colorBackDisabled;
        g2.setColor(backPaint);
        // Color de fondo
        g2.fillRoundRect(0, 0, this.getWidth(), this.getHeight(), 4, 4);
        // Paint border
        borderPaint = this.borderError ? colBorderError : (focus ? colBorderFocus : colBorder);
        g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND));
        g2.setColor(borderPaint);
        // The -1 keeps the 1-pixel stroke inside the component bounds.
        if (borderButtom) {
            // border
            g2.drawLine(0, this.getHeight() - 1, this.getWidth() - 1, this.getHeight() - 1);
        } else {
            // border
            g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 4, 4);
        }
        //-----Dibujar Imagen------
        if (this.getImage() != null) {
            // Ubicación y
            posy = (getHeight() - getImage().getHeight(null)) / 2;
            //--Ubicación Icon X
            if (posImg == POS_INI || posImg == POS_BACK) { // imagen izquierda
                // An icon at the start or in the background goes 5 pixels from the left edge, or 7
                // when it sits inside the hint.
                this.posx = this.isIconHint ? 7 : 5;
            } else if (posImg == POS_FIN) { // imagen derecha
                // Right-aligned 5 pixels from the edge, e.g. width 100 and a 16-pixel icon give x
                // = 79.
                posx = getWidth() - getImage().getWidth(null) - 5;
            }
            // The background icon is translucent: 0.4 alpha when enabled, 0.6 when disabled.
            if (posImg == POS_BACK) {
                // icon en segundo plano
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.isEnabled() ? 0.4f : 0.6f));
            }
            //----Hint Icon, no dibujar cuando ya tiene text-----
            if (!this.isIconHint || getText().trim().isEmpty()) {
                g2.drawImage(this.getImage(), posx, posy, null);
            }
            // Inicializar composite de icon
            if (posImg == POS_BACK) {
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
            }
            // Agregar espacio para el text sin superposición del icon
            if (posImg == POS_INI || posImg == POS_BACK) {// inicio icon Left
                // Moves the text clear of a start icon, e.g. a 16-pixel icon gives a left inset of
                // 25. A background icon gets only 4, so the text may overlap it.
                setBorder(new EmptyBorder(1, posImg == POS_BACK ? 4 : getImage().getWidth(null) + 9, 0, 2));
            }
        }
        //===========================JLABEL HINT===========================
        if (hint != null & getText().trim().isEmpty()) { // Hint
            g2.setColor(this.colorHint);
            g2.setFont(fonth);
            this.fm = g2.getFontMetrics();
            // Centres the baseline vertically, e.g. height 23, font height 14 and ascent 11 give
            // (23-14)/2+11 = 15.
            this.posy = ((this.getHeight() - fm.getHeight()) / 2) + fm.getAscent();
            // With POS_FIN the hint starts at 5. Otherwise it starts at the icon width + 5, plus
            // posx from the icon step; a 16-pixel icon at posx 5 gives 26.
            g2.drawString(hint, (posImg == POS_FIN) ? 5 : ((this.getImage() != null) ? this.getImage().getWidth(null) + 5 : 5) + posx, posy);
        }
        // Text and caret are painted last, on top of the custom background.
        super.paintComponent(g);
    }

    /**
     * Hint sets properties, Font Tahoma 11 Plane, Color gray
     *
     * @param text
     */
    public void setHint(String text) {
        this.setHint(text, new Font("Tahoma", Font.PLAIN, 11), new Color(90, 90, 90));
    }

    /**
     * Hint sets font, and color, default gray
     *
     * @param text String
     * @param font Font
     */
    public void setHint(String text, Font font) {
        this.setHint(text, font, new Color(90, 90, 90));
    }

    /**
     * Hint default font Tahoma 11 plain and custom color
     *
     * @param text String
     * @param color Color
     */
    public void setHint(String text, Color color) {
        this.setHint(text, new Font("Tahoma", Font.PLAIN, 11), color);
    }

    /**
     * Add font hint, for hover icon, pemite name hint
     *
     * @param font
     * @param color
     */
    public void propertiesHint(Font font, Color color) {
        // Changes font and color only; it neither sets the hint text nor installs the focus
        // listener.
        this.fonth = font;
        this.colorHint = color;
    }

    /**
     * Hint this method has font and color properties
     *
     * @param text
     * @param font
     * @param color
     */
    public void setHint(String text, Font font, Color color) {
        this.fonth = font;
        this.colorHint = color;
        this.hint = text;
        // Add focuslistener para ocultar el hint
        this.removeFocusListener(hintListener);
        hintListener = new FocusListener() {
            @Override
            public void focusGained(FocusEvent fe) {
                // Selección de text
                if (!getText().trim().isEmpty()) {
                    selectAll();
                }
                repaint();
            }

            @Override
            public void focusLost(FocusEvent fe) {
                if (getText().trim().isEmpty()) {
                    // Whitespace-only text is cleared when focus is lost.
                    setText(null);
                }
                repaint();
            }
        };
        this.addFocusListener(hintListener);
        this.repaint();
    }

    public void setFontHint(Font font) {
        this.fonth = font;
    }

    /**
     * Set true, para iniciar con icono dentro del hint
     *
     * @param iconHint
     */
    public void setIconHint(boolean iconHint) {
        this.isIconHint = iconHint;
    }

    /**
     * Permite asignar numero decimal a la caja de texto
     *
     * @param caracterSeparator
     */
    public void textDecimal(String caracterSeparator) {
        // Uses the limit stored by textTimit; documentListener is re-added to the new document.
        this.setDocument(new Decimal(this.numeroMaximoCaracteres, caracterSeparator));
        this.getDocument().addDocumentListener(documentListener);
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Asignamos icono al textField
     *
     * @param image
     */
    public void setIcon(Icon image) {
        // Only ImageIcon is accepted; any other Icon type throws ClassCastException.
        this.setImage(((ImageIcon) image).getImage());
    }

    public void setIcon(ImageIcon image) {
        this.setImage(image.getImage());
    }

    public void setIcon(String path) {
        ImageIcon icon = new ImageIcon(path);
        this.setImage(icon.getImage());
    }

    //-----Ubicación----
    public void setIcon(String path, int pos) {
        // pos is expected to be POS_INI, POS_FIN or POS_BACK; any other value leaves posx
        // unchanged when painting.
        this.posImg = pos;
        ImageIcon icon = new ImageIcon(path);
        this.setImage(icon.getImage());
    }

    public void setIcon(ImageIcon icon, int pos) {
        this.posImg = pos;
        this.setImage(icon.getImage());
    }

    /**
     * Asignar color para el border
     *
     * @param colBorder
     */
    public void borderColor(Color colBorder) {
        // Only the focused border color changes; the unfocused border keeps the theme color.
        this.colBorderFocus = colBorder;
        this.repaint();
    }

    /**
     * Asignar color del fondo del TextField
     *
     * @param colorB , color
     */
    public void backColor(Color colorB) {
        this.colorBack = colorB;
        this.repaint();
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

    @Override
    public void setSize(int width, int height) {
        // Fixes minimum, maximum and preferred size instead of resizing directly, so the layout
        // manager decides the real bounds.
        final Dimension dim = new Dimension(width, height);
        setMinimumSize(dim);
        setMaximumSize(dim);
        setPreferredSize(dim);
    }

    /**
     * Mensaje en la parte inferior del TextField
     *
     * @param str
     */
    private void runMensajeError(String str) {
        // Only one message at a time; a call while the window is still showing is ignored.
        if (this.winMens == null || !winMens.isVisible()) {
            // The field must be showing on screen, or getLocationOnScreen throws
            // IllegalComponentStateException.
            Point pos = this.getLocationOnScreen();
            // The icon path is relative to the working directory.
            JLabel img = new JLabel(str, new ImageIcon("Icono/error.png"), JLabel.CENTER);
            JPanel pan = new JPanel();
            final IPanelUI icpn = GlobalUI.getInstance().getTheme().getPanelUI();
            pan.setBorder(BorderFactory.createLineBorder(icpn.getColorBorder()));
            pan.add(img);
            pan.setBackground(icpn.getBackground());

            // Ventana mensaje
            winMens = new JWindow();
            // The popup does not take focus away from the field.
            winMens.setAutoRequestFocus(false);
            winMens.add(pan);
            // Width is the estimated text width + 10, e.g. "Error 1" gives 7+24+3+6 = 40, so 50
            // pixels.
            winMens.setSize(this.dimensionFont(str) + 10, 27);
            // Placed 20 pixels below the top of the field.
            winMens.setLocation((int) pos.getX(), (int) pos.getY() + 20);
            winMens.setVisible(true);
            winMens.toFront();
            winMens.setAlwaysOnTop(true);
            //------Time-------------
            this.timer = new Timer(2000, new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    timer.stop();
                    winMens.dispose();
                }
            });
            timer.start();
        }
    }

    /**
     * Dimensión ancho de la ventana en función del text del mensaje de error
     *
     * @param str mensaje error
     * @return ancho dimensión
     */
    private int dimensionFont(String str) {
        // Rough pixel width per character: lowercase or digit 6, uppercase 7, space 3, anything
        // else 5. For example, "Ab 1" gives 22.
        int wFont = 0;
        for (int x = 0; x < str.length(); x++) {
            if (Character.isLowerCase(str.charAt(x)) || Character.isDigit(str.charAt(x)) || Character.isDigit(str.charAt(x))) {
                wFont = wFont + 6;
            } else if (Character.isUpperCase(str.charAt(x))) {
                wFont = wFont + 7;
            } else if (Character.isSpaceChar(str.charAt(x))) {
                wFont = wFont + 3;
            } else {
                wFont = wFont + 5;
            }
        }
        return wFont;
    }

    /**
     * Borde debajo del text field
     */
    public void onBorderButtom() {
        // Nothing here clears this flag again, and it takes effect on the next repaint.
        this.borderButtom = true;
    }

    /**
     * Iniciar bandera error
     */
    public void onBorderError() {
        this.borderError = true;
        // Snapshot of the current text: the error stays while the text equals it and clears once
        // different, non-blank text is typed.
        this.textBefore = this.getText();
        this.repaint();
    }

    /**
     * Retira border error
     */
    public void offBorderError() {
        this.borderError = false;
        // With textBefore null, the document listener stops setting the error.
        this.textBefore = null;
        this.repaint();
    }
}
