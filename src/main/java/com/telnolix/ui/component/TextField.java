/*
 * A single-line Swing text field that paints its own rounded background and border, an optional
 * icon, and a hint string shown while the text is blank. The constructor reads the theme colors.
 * On each repaint, paintComponent chooses the background from the editable and enabled state, and
 * the border from the error flag and the focus flag kept by its own focus methods. One document
 * listener raises or clears the error flag by comparing the text with a stored snapshot, so every
 * document swap must re-register it, as textTimit and textDecimal do. Popup messages open in a
 * window below the field and are disposed by a timer that stops itself after firing.
 */
package com.telnolix.ui.component;

import com.telnolix.ui.component.text.Decimal;
import com.telnolix.ui.component.text.FieldNumeric;
import com.telnolix.ui.component.text.LimitedCharacter;
import com.telnolix.ui.themes.global.GlobalUI;
import com.telnolix.ui.themes.global.ITheme;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.IllegalComponentStateException;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

@SuppressWarnings("serial")
public class TextField extends JTextField implements FocusListener
{
    /**
     * Icon drawn inside the field; while it is null nothing is drawn and getInsets reserves no
     * extra right space.
     */
    private Image image = null;
    /**
     * Limit stored by textTimit and reused by textDecimal, so textDecimal passes 0 unless
     * textTimit ran before it.
     */
    private int numeroMaximoCaracteres;

    private Graphics2D g2;
    private Color colorHint;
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

    /**
     * POS_INI draws the icon at the left, POS_FIN at the right and POS_BACK at the left with
     * transparency; these are passed to setIcon(..., p).
     */
    public final int POS_INI = 0;
    public final int POS_FIN = 1;
    public final int POS_BACK = 3;

    private String hintText;
    private int posx = 0;
    private int posy = 0;
    /**
     * Icon position, right-hand side unless a setIcon overload with a position changes it.
     */
    private int posImg = POS_FIN;
    private FontMetrics fm;
    private Font fonth;

    private boolean isIconHint = false;
    private boolean borderButtom = false;
    private boolean borderError = false;
    
    /**
     * Text captured by onErrorRealText; while it is non-null, the document listener turns the
     * error border back on whenever the text equals it again.
     */
    private String textBefore = null;
    private DocumentListener documentListener;
    private FocusListener hintListener;

    public TextField(int col)
    {
        this(null, col, -1, false);
    }

    public TextField(String text, int col)
    {
        this(text, col, -1, false);
    }

    public TextField(String text, int col, int lim)
    {
        this(text, col, lim, false);
    }

    public TextField(int col, int lim)
    {
        this(null, col, lim, false);
    }

    public TextField(int col, int lim, boolean num)
    {
        this(null, col, lim, num);
    }
    
    private String name = null;
	private JWindow winMens;
    private Timer timer;

    /**
     * init runs first so the theme colors replace the field defaults before setDisabledTextColor
     * reads colTextDisabled; a lim of -1 means no limit.
     */
    public TextField(String text, int col, int lim, boolean num)
    {
        init();
        int pcaret = (getImage() != null && (posImg == POS_INI || posImg == POS_BACK)) ? 5 : 5;
        setBorder(new EmptyBorder(0, pcaret, 0, 5));
        setPreferredSize(new Dimension(100, 23));
        setDisabledTextColor(colTextDisabled);
        if (lim != -1) textTimit(lim);
        if (num) numericTextOnly();
        
        // removeUpdate can only raise the error, while insertUpdate can also clear it. For
        // example, with snapshot "abc", deleting and retyping to "abc" turns the border red again,
        // and typing "abcd" clears it.
        documentListener = new DocumentListener(){
			@Override
			public void changedUpdate(DocumentEvent e) {
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
		        String texType = TextField.this.getText();
		        if (textBefore != null && texType.equals(textBefore)){
		        	borderError = true;
		        	TextField.this.repaint();
		        }
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
		        String texType = TextField.this.getText();
		        if (textBefore != null && texType.equals(textBefore)){
		        	borderError = true;
		        	TextField.this.repaint();
		        }else if(borderError && texType.trim().length() > 0){
		        	borderError = false;
		        	TextField.this.repaint();
		        }
			}
        	
        };
        // Attached after any document swap in the lines above, so it sits on the document that is
        // finally in use.
        this.getDocument().addDocumentListener(documentListener);

        // The overridden setFont also derives the hint font from this font.
        setFont(new Font("Segoe UI", Font.PLAIN, 11));
        setColumns(col);
        setText(text);
        setOpaque(false);
        addFocusListener(this);
    }

    /**
     * Replaces the whole content in one document operation where possible, then restores the three
     * flags, so a listener that changed borderError during the replace does not alter its value.
     */
    @Override
    public void setText(String text) {
        boolean be = borderError;
        boolean bb = borderButtom;
        boolean ih = isIconHint;
        try {
            Document doc = getDocument();
            if (doc instanceof AbstractDocument) {
                ((AbstractDocument)doc).replace(0, doc.getLength(), text, null);
            } else {
                doc.remove(0, doc.getLength());
                doc.insertString(0, text, null);
            }
        } catch (BadLocationException e) {
            UIManager.getLookAndFeel().provideErrorFeedback(this);
        }
        borderError = be;
        borderButtom = bb;
        isIconHint = ih;
        repaint();
    }

    /**
     * Overwrites the default colors with those of the global theme's text UI.
     */
    private void init()
    {
        ITheme theme = GlobalUI.getInstance().getTheme();
        colTextDisabled = theme.getTextUI().getColorTextDisabled();
        colorBack = theme.getTextUI().getBackground();
        colorBackNoEditable = theme.getTextUI().getColorBackNoEditable();
        colorBackDisabled = theme.getTextUI().getBackgroundDisabled();
        colBorder = theme.getTextUI().getColorBorder();
        colBorderFocus = theme.getTextUI().getColorBorderFocus();
        colBorderError = theme.getTextUI().getColorError();
    }

    /**
     * setDocument drops the old document with its listeners and text, so the shared listener has
     * to be added again.
     */
    public void textTimit(int lim)
    {
        numeroMaximoCaracteres = lim;
        setDocument(new LimitedCharacter(lim));
        getDocument().addDocumentListener(documentListener);
    }

    /**
     * Each call adds another key listener.
     */
    public void numericTextOnly()
    {
        addKeyListener(new FieldNumeric());
    }

    /**
     * JTextField fires its action event on Enter, which here moves focus to c; every call adds one
     * more listener.
     */
    public void setNextFocus(final JComponent c)
    {
        addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ae)
            {
                c.requestFocus();
            }
        });
    }
    
    /**
     * Este metodo asigna un nombre a el TextField
     * @param name
     */
    public void setNameField(String name){
    	this.name = name;
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        // Background and border are painted before super.paintComponent so the text is drawn on
        // top; setOpaque(false) keeps the superclass from filling over them.
        g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
        // A non-editable field always uses colorBackNoEditable; an editable field uses
        // colorBackDisabled only when it is disabled.
        backPaint = (isEditable()) ? ((isEnabled()) ? colorBack : colorBackDisabled) : colorBackNoEditable;
        g2.setColor(backPaint);
        g2.fillRoundRect(0, 0, getWidth(), getHeight(), 4, 4);
        // The error color wins over the focus color.
        borderPaint = (borderError) ? colBorderError : (focus) ? colBorderFocus : colBorder;
        g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND));
        g2.setColor(borderPaint);
        if (borderButtom)
        {
            g2.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
        }
        else
        {
            g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 4, 4);
        }
        if (getImage() != null)
        {
            // Centers the icon vertically, e.g. height 23 and a 16 px icon give posy 3.
            posy = (getHeight() - getImage().getHeight(null)) / 2;

            if (posImg == POS_INI || posImg == POS_BACK)
            {
                // With the icon acting as a hint it sits 2 px further right.
                posx = (isIconHint) ? 7 : 5;
            }
            else if (posImg == POS_FIN)
            {
                // Right-aligned with a 5 px gap, e.g. width 100 and a 16 px icon give posx 79.
                posx = getWidth() - getImage().getWidth(null) - 5;
            }
            if (posImg == POS_BACK)
            {
                // The background icon is faded, more strongly when enabled (0.4) than when
                // disabled (0.6).
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (isEnabled()) ? 0.4f : 0.6f));
            }
            // An icon used as a hint disappears as soon as non-blank text is present.
            if (!isIconHint || getText().trim().isEmpty())
            {
                g2.drawImage(getImage(), posx, posy, null);
            }
            if (posImg == POS_BACK)
            {
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
            }
            if (posImg == POS_INI || posImg == POS_BACK)
            {
                // Pushes the caret past a leading icon, e.g. a 16 px icon gives a left inset of
                // 25; only the left value takes effect, since getInsets keeps just the border's
                // left side.
                setBorder(new EmptyBorder(1, posImg == POS_BACK ? 4 : getImage().getWidth(null) + 9, 0, 2));
            }
        }
        if (hintText != null && getText().trim().isEmpty())
        {
            g2.setColor(colorHint);
            g2.setFont(fonth);
            fm = g2.getFontMetrics();
            if (posImg == POS_FIN)
            {
                posx = 5;
            }
            else
            {
                // With a leading icon, the hint starts after it, e.g. 5 + 16 + 5 = 26.
                posx += (getImage() != null) ? getImage().getWidth(null) + 5 : 5;
            }
            // Vertically centers the text baseline, e.g. height 23, font height 15 and ascent 12
            // give posy 16.
            posy = (getHeight() - fm.getHeight()) / 2 + fm.getAscent();
            g2.drawString(hintText, posx, posy);
        }
        super.paintComponent(g);
    }

    public void setHint(String t)
    {
        setHint(t, new Font("Segoe UI", Font.PLAIN, 11), new Color(90, 90, 90));
    }

    public void setHint(String t, Font f)
    {
        setHint(t, f, new Color(90, 90, 90));
    }

    public void setHint(String t, Color col)
    {
        setHint(t, new Font("Segoe UI", Font.PLAIN, 11), col);
    }

    /**
     * Changes only the hint's look; it sets no hint text and adds no listener.
     */
    public void propertiesHint(Font f, Color col)
    {
        this.fonth = f;
        this.colorHint = col;
    }

    /**
     * The previous hint listener is removed before a new one is created, so repeated calls do not
     * stack listeners. On focus gain, existing text is selected; on focus loss, whitespace-only
     * text is emptied so the hint shows again.
     */
    public void setHint(String text, Font font, Color color)
    {
        fonth = font;
        colorHint = color;
        hintText = text;
        removeFocusListener(hintListener);
        hintListener = new FocusListener()
        {
            @Override
            public void focusGained(FocusEvent fe)
            {
                if (!getText().trim().isEmpty())
                {
                    selectAll();
                }
                repaint();
            }

            @Override
            public void focusLost(FocusEvent fe)
            {
                if (getText().trim().isEmpty())
                {
                    setText(null);
                }
                repaint();
            }
        };
        addFocusListener(hintListener);
        repaint();
    }

    public void setFontHint(Font f)
    {
        fonth = f;
    }

    public void setIconHint(boolean e)
    {
        isIconHint = e;
    }

    /**
     * Uses the limit from textTimit and re-registers the shared listener on the new document.
     */
    public void textDecimal(String caracterSeparator)
    {
        setDocument(new Decimal(numeroMaximoCaracteres, caracterSeparator));
        getDocument().addDocumentListener(documentListener);
    }

    public Image getImage()
    {
        return image;
    }

    public void setImage(Image i)
    {
        image = i;
    }

    public void setIcon(ImageIcon icon)
    {
        setImage(icon.getImage());
    }

    /**
     * ImageIcon(String) loads the image from a file path.
     */
    public void setIcon(String ii)
    {
        ImageIcon icon = new ImageIcon(ii);
        setImage(icon.getImage());
    }

    /**
     * p is one of POS_INI, POS_FIN or POS_BACK.
     */
    public void setIcon(String ii, int p)
    {
        posImg = p;
        ImageIcon icon = new ImageIcon(ii);
        setImage(icon.getImage());
    }

    public void setIcon(ImageIcon ii, int p)
    {
        posImg = p;
        setImage(ii.getImage());
    }

    /**
     * Changes only the focused-border color; the normal and error borders keep their colors.
     */
    public void setBorderColor(Color color)
    {
        colBorderFocus = color;
        repaint();
    }

    @Override
    public void setBackground(Color color)
    {
        // Stored because paintComponent fills with colorBack rather than the component's
        // background property.
        this.colorBack = color;
        super.setBackground(color);
        repaint();
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        focus = false;
        repaint();
    }

    @Override
    public void focusGained(FocusEvent e)
    {
        focus = true;
        repaint();
    }

    /**
     * Fixes the minimum, maximum and preferred sizes instead of resizing directly, so layout
     * managers keep the field at x by y.
     */
    @Override
    public void setSize(int x, int y)
    {
        Dimension dim = new Dimension(x, y);
        setMinimumSize(dim);
        setMaximumSize(dim);
        setPreferredSize(dim);
    }

	/**
	 * @param msg mensaje que se visualizará en el mensajero
	 * @param delay tiempo que el dialogo permanecera viisible
	 */
	public void mostrarError(String msg, int delay) {
		if(msg != null) {
			runMensaje(msg, delay, getImagen("icon/error16.png"));
		}
	}
    
    /**
     * Este metodo muestra un mensaje de error en un mensajero por defecto<br/>
     * El dialogo se cierra automaticamente despues de un tiempo que depende de la longitud del mensaje<br/>
     * El icono que se utiliza es una X de error
     * @param msg mensaje que se visualizará en el mensajero
     */
    public void mostrarError(String msg) {
        if (msg != null) {
            // Display time grows at 120 ms per character, e.g. 25 characters stay for 3000 ms.
            int delay = msg.length() * 120;
            runMensaje(msg, delay, getImagen("icon/error16.png"));
        }
	}

    /**
     * @param msg mensaje que se visualizará en el mensajero
     * @param delay tiempo que el dialogo permanecera viisible
     */
    public void mostrarInformacion(String msg, int delay) {
        if(msg != null) {
            runMensaje(msg, delay, getImagen("icon/info16.png"));
        }
    }

    /**
     * Este metodo muestra un mensaje informativo en un mensajero por defecto<br/>
     * El dialogo se cierra automaticamente despues de un tiempo que depende de la longitud del mensaje<br/>
     * El icono que se utiliza es el de informacion
     * @param msg mensaje que se visualizará en el mensajero
     */
    public void mostrarInformacion(String msg) {
        if (msg != null) {
            int delay = msg.length() * 120;
            runMensaje(msg, delay, getImagen("icon/info16.png"));
        }
    }    
    
    @Override
	public void setFont(Font font) {
		super.setFont(font);
		// The hint font follows the field font in bold italic until a setHint call with a font
		// replaces it.
		setFontHint(font.deriveFont(Font.BOLD | Font.ITALIC));
	}

    /**
     * Does nothing while an earlier popup is still visible, so overlapping messages are dropped.
     */
    private void runMensaje(final String str, int delay, final ImageIcon imageIcon) {
		if (winMens == null || !winMens.isVisible()) {
			Point point = new Point(0, 0);
			try {
				// getLocationOnScreen throws when the field is not showing; the field's bounds
				// relative to its parent are used instead.
				point = TextField.this.getLocationOnScreen();
			} catch (IllegalComponentStateException exc) {
				Rectangle bounds = TextField.this.getBounds();
				point.x = bounds.x;
				point.y = bounds.y;
			}

			JLabel label = new JLabel(str, imageIcon, JLabel.CENTER);
			label.setBorder(new EmptyBorder(0, 5, 0, 0));
			JPanel panel = new JPanel(new BorderLayout()) {
				@Override
				protected void paintComponent(Graphics g) {
					super.paintComponent(g);
					Graphics2D g2d = (Graphics2D)g;
                    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		            g2d.setColor(GlobalUI.getInstance().getTheme().getPanelUI().getBackground());
		            g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 10, 10);
				}
			};
			
			panel.setBorder(BorderFactory.createLineBorder(colBorder));
			panel.add(label, BorderLayout.WEST);			
			panel.setBackground(colorBack);
			// The width is estimated from the text plus 20 px but is never narrower than the field
			// itself.
			int width = dimensionFont(str) + 20;
			if (width < getWidth()) {
				width = getWidth();
			}
			this.winMens = new JWindow();
			// Keeps keyboard focus in the field while the popup is shown.
			winMens.setAutoRequestFocus(false);
			winMens.add(panel);
			winMens.setSize(width, 27);
			// Placed 22 px below the field's top edge.
			winMens.setLocation(
					(int) point.getX(),(int) point.getY() + 22);
			winMens.setVisible(true);// Hace visible la caja

			winMens.toFront();
			winMens.setAlwaysOnTop(true);

			// When the delay elapses, the timer stops itself and disposes the window, so it acts
			// only once.
			timer = new Timer(delay,
			(ActionEvent e)->{
						timer.stop();// Detiene el Timer
						winMens.dispose();
			});
			timer.start();
		}
	}

	/**
	 * Rough pixel width of the text: 6 per lowercase letter or digit, 7 per uppercase letter, 3
	 * per space and 5 for anything else; e.g. "Ab 1" gives 7 + 6 + 3 + 6 = 22.
	 */
	private int dimensionFont(String str){
		int wFont = 0;		
		for(int i=0; i<str.length(); i++){
			if(Character.isLowerCase(str.charAt(i)) ||
			 Character.isDigit(str.charAt(i)) || Character.isDigit(str.charAt(i))){
				wFont += 6;
			}else if(Character.isUpperCase(str.charAt(i))){
				wFont += 7;
			}else if(Character.isSpaceChar(str.charAt(i))){
				wFont += 3;
			}else{
				wFont += 5;
			}
		}
		return wFont;
	}

    /**
     * Switches to drawing only a bottom line; the change shows on the next repaint.
     */
    public void onBorderButtom()
    {
        borderButtom = true;
    }

	/**
	 * Captures the current text, so the border stays red until an insert produces different
	 * non-blank text, and turns red again if that text comes back.
	 */
	public void onErrorRealText(){
    	borderError = true;
    	textBefore = getText();
		repaint();
	}
	
	public void offErrorRealText(){
		borderError = false;
		textBefore = null;
		repaint();
	}
    
	/**
	 * Sets the error without a snapshot; inserting non-blank text clears it.
	 */
	public void onError(){
    	borderError = true;
		repaint();
	}
	
	public void offError(){
    	borderError = false;
		repaint();
	}

    /**
     * The right inset reserves the icon width whatever its position, e.g. a 16 px icon gives 21;
     * top and bottom are always 0.
     */
    @Override
    public Insets getInsets()
    {
        int right = 5;
        if (getImage() != null)
        {
            right += getImage().getWidth(null);
        }
        return new Insets(0, super.getInsets().left, 0, right);
    }
    
    /**
     * Looks up the resource relative to OptionPane's class and returns null when it is not found,
     * which leaves the label without an icon.
     */
    private static ImageIcon getImagen(String dir) {
		URL url = OptionPane.class.getResource(dir);
		ImageIcon ii = null;
		if (url != null) {
			try {
				ii = new ImageIcon(url);
			} catch (NullPointerException exc) {
				System.err.println("Error!! Imagen no encontrado: " + exc);
			}
		} // final del if
		return ii;
	}
    
}
