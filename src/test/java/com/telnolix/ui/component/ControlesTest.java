/*
 * Tests the library's Swing controls mostly without showing them. Each control is sized to 100x40
 * and painted into an image, and single pixels are compared with the colors of the current theme.
 * Typing is simulated through the key listeners, focus moves are caught by a field that records
 * requestFocus, and clicks are dispatched as mouse events. The theme is global, so a test that
 * changes it puts the previous one back.
 */
package com.telnolix.ui.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telnolix.ui.themes.global.DefaultUI;
import com.telnolix.ui.themes.global.GlobalUI;
import com.telnolix.ui.themes.global.ITheme;
import com.telnolix.ui.themes.global.ManagerTextlUI;
import com.telnolix.ui.themes.text.ITextUI;
import com.telnolix.ui.themes.text.TextDefaultUI;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.text.MaskFormatter;

import org.junit.jupiter.api.Test;

class ControlesTest {

    /**
     * Sets the bounds first so the control has a size to paint without a frame. The Color keeps
     * alpha so transparent pixels can be told apart. (0, 20) is the left border at mid height and
     * (50, 20) is the center.
     */
    private static Color pixel(JComponent c, int x, int y) {
        c.setBounds(0, 0, 100, 40);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        c.paint(g);
        g.dispose();
        return new Color(img.getRGB(x, y), true);
    }

    // Como una tecla escrita: primero los KeyListener, luego el texto si nadie la consumio
    private static void escribir(JTextField c, String texto) throws Exception {
        // invokeAndWait keeps the edits on the event thread and returns only after every character
        // is processed.
        SwingUtilities.invokeAndWait(() -> {
            for (char ch : texto.toCharArray()) {
                // A KEY_TYPED event carries the character itself, and its key code stays
                // VK_UNDEFINED as it does for real typed events.
                KeyEvent e = new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch);
                for (KeyListener l : c.getKeyListeners()) {
                    l.keyTyped(e);
                }
                if (!e.isConsumed()) {
                    // replaceSelection inserts at the caret through the document, so any limit set
                    // on the document still applies.
                    c.replaceSelection(String.valueOf(ch));
                }
            }
        });
    }

    @Test
    void temaPorDefectoLlegaALosCamposYSePuedeCambiar() {
        ITheme tema = GlobalUI.getInstance().getTheme();
        Color fondo = tema.getTextUI().getBackground();
        // The default text background is expected to be (255, 254, 255), and the center pixel of
        // all three text controls must match it.
        assertEquals(new Color(255, 254, 255), fondo);
        assertEquals(fondo, pixel(new TextField(10), 50, 20));
        assertEquals(fondo, pixel(new FormattedTextField(10), 50, 20));
        assertEquals(fondo, pixel(new TextArea(2, 10), 50, 20));

        // The replacement theme returns a new orange-background TextDefaultUI on each call, and
        // only controls created after setTheme are checked.
        ManagerTextlUI.setTheme(new DefaultUI() {
            @Override
            public ITextUI getTextUI() {
                return new TextDefaultUI() {
                    @Override
                    public Color getBackground() {
                        return Color.ORANGE;
                    }
                };
            }
        });
        try {
            assertEquals(Color.ORANGE, pixel(new TextField(10), 50, 20));
            assertEquals(Color.ORANGE, pixel(new TextArea(2, 10), 50, 20));
        } finally {
            // Restored in finally, even when an assertion fails, because every test in the run
            // shares the theme.
            ManagerTextlUI.setTheme(tema);
        }
    }

    @Test
    void textFieldLimitaSoloDigitosYDecimal() throws Exception {
        // The second argument caps the length, so of six typed characters only abc stays.
        TextField limitado = new TextField(10, 3);
        escribir(limitado, "abcdef");
        assertEquals("abc", limitado.getText());

        TextField numerico = new TextField(10, 5, true);
        // With true, every non-digit is dropped, the space as well as the letters.
        escribir(numerico, "1a2 b3");
        assertEquals("123", numerico.getText());

        TextField decimal = new TextField(10, 8);
        decimal.textDecimal("-");
        // The test expects -12,345.6- to end as -12.34 in a field limited to 8.
        escribir(decimal, "-12,345.6-");
        assertEquals("-12.34", decimal.getText());
        // With the caret after the minus sign, a digit still fits in the integer part, giving
        // -512.34.
        decimal.setCaretPosition(1);
        escribir(decimal, "5");
        assertEquals("-512.34", decimal.getText());

        // The limit also applies to text passed to the constructor.
        assertEquals("abc", new TextField("abcdef", 10, 3).getText());
    }

    @Test
    void bordeDeError() throws Exception {
        // The colors are read from the theme so the test follows any change to the default
        // palette.
        Color error = GlobalUI.getInstance().getTheme().getTextUI().getColorError();
        Color normal = GlobalUI.getInstance().getTheme().getTextUI().getColorBorder();
        TextField campo = new TextField("abc", 10);
        assertEquals(normal, pixel(campo, 0, 20));
        campo.onError();
        assertEquals(error, pixel(campo, 0, 20));
        campo.offError();
        assertEquals(normal, pixel(campo, 0, 20));

        // El error sigue mientras el texto sea el mismo que al marcarlo
        campo.onErrorRealText();
        // Inserting d makes the text differ from abc, so the border turns normal; removing it
        // restores abc and brings the error back.
        campo.getDocument().insertString(3, "d", null);
        assertEquals(normal, pixel(campo, 0, 20));
        campo.getDocument().remove(3, 1);
        assertEquals(error, pixel(campo, 0, 20));
        campo.offErrorRealText();
        assertEquals(normal, pixel(campo, 0, 20));

        // tambien despues de cambiar el documento a decimal
        TextField decimal = new TextField("1", 10, 8);
        decimal.textDecimal(null);
        decimal.setText("1");
        decimal.onErrorRealText();
        decimal.getDocument().insertString(1, "2", null);
        assertEquals(normal, pixel(decimal, 0, 20));
    }

    /**
     * The array lets the anonymous class report back. Only requestFocus is overridden, so a focus
     * move through any other method would leave the flag false.
     */
    private static JTextField destino(boolean[] pedido) {
        return new JTextField() {
            @Override
            public void requestFocus() {
                pedido[0] = true;
            }
        };
    }

    @Test
    void textFieldIconoYSiguienteFoco() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        img.setRGB(8, 8, Color.RED.getRGB());
        TextField campo = new TextField(10);
        // The red pixel at (8, 8) of the icon lands at (87, 20) once the icon is placed at (79,
        // 12).
        campo.setIcon(new ImageIcon(img), campo.POS_FIN);
        // al final: x = 100 - 16 - 5, y = (40 - 16) / 2
        assertEquals(Color.RED, pixel(campo, 87, 20));
        // The test expects the icon to be gone once the field holds text.
        campo.setIconHint(true);
        campo.setText("abc");
        assertNotEquals(Color.RED, pixel(campo, 87, 20));

        boolean[] pedido = {false};
        campo.setNextFocus(destino(pedido));
        // postActionEvent fires the field's action, as Enter would, and that must request focus on
        // the next field.
        campo.postActionEvent();
        assertTrue(pedido[0]);

        // al inicio el texto empieza despues del icono
        TextField inicio = new TextField(10);
        inicio.setIcon(new ImageIcon(img), inicio.POS_INI);
        // Called only so the field is sized and painted before its insets are read; the left inset
        // is then the 16-pixel icon plus 9.
        pixel(inicio, 0, 0);
        assertEquals(16 + 9, inicio.getInsets().left);
    }

    @Test
    void formattedTextFieldMascaraBordeYSiguienteFoco() throws Exception {
        FormattedTextField campo = new FormattedTextField(new MaskFormatter("##-##"), 5);
        campo.setText("12-34");
        // commitEdit turns the text into the value, and MaskFormatter keeps the literal dash in
        // it.
        campo.commitEdit();
        assertEquals("12-34", campo.getValue());
        // la mascara no deja entrar letras
        campo.setText("ab-cd");
        assertEquals("12-34", campo.getText());

        Color error = GlobalUI.getInstance().getTheme().getTextUI().getColorError();
        campo.onError();
        assertEquals(error, pixel(campo, 0, 20));
        campo.offError();
        assertEquals(GlobalUI.getInstance().getTheme().getTextUI().getColorBorder(), pixel(campo, 0, 20));

        boolean[] pedido = {false};
        campo.setNextFocus(destino(pedido));
        campo.postActionEvent();
        assertTrue(pedido[0]);
    }

    @Test
    void textAreaLimiteEnterYBorde() throws Exception {
        TextArea area = new TextArea(2, 10);
        // A new area shows the theme border at its left edge; after nullBorder the same pixel
        // shows the background.
        assertEquals(GlobalUI.getInstance().getTheme().getTextUI().getColorBorder(), pixel(area, 0, 20));
        area.nullBorder();
        assertEquals(GlobalUI.getInstance().getTheme().getTextUI().getBackground(), pixel(area, 0, 20));

        area.setLimitText(3);
        // These inserts go straight to the document and bypass key listeners, so the limit must be
        // enforced there; the fourth character is dropped.
        area.getDocument().insertString(0, "a", null);
        area.getDocument().insertString(1, "b", null);
        area.getDocument().insertString(2, "c", null);
        area.getDocument().insertString(3, "d", null);
        assertEquals("abc", area.getText());

        boolean[] pedido = {false};
        area.setNextFocus(destino(pedido));
        // A newline inserted into the document must move focus to the target, and the test then
        // expects the area's text to be empty.
        area.getDocument().insertString(0, "\n", null);
        assertTrue(pedido[0]);
        assertEquals("", area.getText());

        boolean[] otro = {false};
        TextArea ambos = new TextArea();
        assertEquals(GlobalUI.getInstance().getTheme().getTextUI().getColorBorder(), pixel(ambos, 0, 20));
        ambos.setNextFocusAndTextLimit(destino(otro), 3);
        // A four-character insert made at once is cut to abc rather than refused whole; the
        // newline at the end then moves focus and adds nothing.
        ambos.getDocument().insertString(0, "abcd", null);
        ambos.getDocument().insertString(3, "\n", null);
        assertEquals("abc", ambos.getText());
        assertTrue(otro[0]);
    }

    @Test
    void mensajeDeErrorJuntoAlCampoYSeCierra() throws Exception {
        JFrame frame = new JFrame();
        TextField campo = new TextField(10);
        frame.add(campo);
        SwingUtilities.invokeAndWait(() -> {
            frame.pack();
            frame.setVisible(true);
            // Done inside invokeAndWait so the frame is laid out and on screen before the popup is
            // placed next to the field.
            campo.mostrarError("Dato invalido", 300);
        });
        try {
            JWindow ventana = null;
            // The popup is found as a visible JWindow among all open windows.
            for (Window w : Window.getWindows()) {
                if (w instanceof JWindow && w.isVisible()) {
                    ventana = (JWindow) w;
                }
            }
            assertNotNull(ventana);
            Point p = campo.getLocationOnScreen();
            // Expected 22 pixels below the field's top-left corner on screen, at the same x.
            assertEquals(new Point(p.x, p.y + 22), ventana.getLocation());
            // The message label is the first component of the first panel in the window's content
            // pane.
            JLabel label = (JLabel) ((JPanel) ventana.getContentPane().getComponent(0)).getComponent(0);
            assertEquals("Dato invalido", label.getText());
            assertNotNull(label.getIcon());
            // After a 1000 ms wait, the window must be disposed and no longer displayable.
            Thread.sleep(1000);
            assertFalse(ventana.isDisplayable());
        } finally {
            // Disposed in finally so a failed assertion does not leave a window open for later
            // tests.
            frame.dispose();
        }
    }

    private static void clic(JComponent c) {
        for (int id : new int[] {MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
            // Entered, pressed and released at (5, 5) with button 1, the sequence a real click
            // sends to the button's mouse listeners.
            c.dispatchEvent(new MouseEvent(c, id, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        }
    }

    @Test
    void clicSeleccionaUnoDelGrupoYDisparaSuAccion() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        ToggleButton uno = new ToggleButton(new ImageIcon(img, "uno"), true);
        ToggleButton dos = new ToggleButton(new ImageIcon(img, "dos"));
        ButtonTabbed tres = new ButtonTabbed("tres");
        ButtonGroup grupo = new ButtonGroup();
        grupo.add(uno);
        grupo.add(dos);
        grupo.add(tres);
        List<String> acciones = new ArrayList<>();
        // Each listener records the action command; tres also records whether dos is still
        // selected at that moment.
        dos.addActionListener(e -> acciones.add(e.getActionCommand()));
        tres.addActionListener(e -> acciones.add(e.getActionCommand() + dos.isSelected()));

        // Clicking dos selects it and clears uno.
        clic(dos);
        assertTrue(dos.isSelected());
        assertFalse(uno.isSelected());
        tres.doClick();
        assertTrue(tres.isSelected());
        assertFalse(dos.isSelected());
        // A second doClick keeps tres selected and fires again, because ButtonTabbed clears the
        // group and then reselects itself.
        tres.doClick();
        assertTrue(tres.isSelected());
        // The list holds dos from the mouse click, then tres plus false twice, since dos is
        // already cleared before the tres listeners run.
        assertEquals(List.of("dos", "tresfalse", "tresfalse"), acciones);
    }

    @Test
    void toggleButtonRecoloreaElIcono() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        img.setRGB(8, 8, Color.RED.getRGB());
        ToggleButton boton = new ToggleButton(new ImageIcon(img));
        // el icono se dibuja en (5, 3): primero tal como es
        assertEquals(Color.RED, pixel(boton, 13, 11));
        assertEquals(0, pixel(boton, 12, 11).getAlpha());
        // The filter recolors each pixel but keeps its alpha, so the red dot turns green and the
        // neighbor stays transparent.
        boton.setColorFilter(Color.GREEN);
        assertEquals(Color.GREEN, pixel(boton, 13, 11));
        assertEquals(0, pixel(boton, 12, 11).getAlpha());
        // When disabled, the dot takes the theme's disabled foreground. The last check makes sure
        // that color differs from red, so the assertion can tell the two apart.
        boton.setEnabled(false);
        Color deshabilitado = GlobalUI.getInstance().getTheme().getButtonUI().getForegroundDisabled();
        assertEquals(deshabilitado, pixel(boton, 13, 11));
        assertNotEquals(deshabilitado, Color.RED);
    }
}
