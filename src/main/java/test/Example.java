/*
 * Builds a demo window on the Swing event thread with a digits-only field, a decimal field, a
 * masked date field, a text area, a group of three buttons and a required field checked by a
 * Validar button. Each label and control share one row of a GridBagLayout, and the button sits on
 * the row below the last one.
 */
package test;

import com.telnolix.ui.component.ButtonGroup;
import com.telnolix.ui.component.ButtonTabbed;
import com.telnolix.ui.component.FormattedTextField;
import com.telnolix.ui.component.TextArea;
import com.telnolix.ui.component.TextField;
import com.telnolix.ui.component.ToggleButton;
import com.telnolix.util.LayoutPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.image.BufferedImage;
import java.text.ParseException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.MaskFormatter;

/**
 * Ejemplo corto de los controles de la libreria.
 */
public class Example {

    public static void main(String[] args) {
        // Swing components must be created on the event dispatch thread, so the whole build is
        // queued there with invokeLater.
        SwingUtilities.invokeLater(Example::mostrar);
    }

    private static void mostrar() {
        JPanel panel = new JPanel(new GridBagLayout());

        // The tests show that the second number caps the text length and that true keeps only
        // digits.
        TextField numero = new TextField(15, 8, true);
        numero.setHint("Solo numeros");
        TextField decimal = new TextField(15, 10);
        // Makes this a decimal field; with "-", the tests accept a leading minus sign.
        decimal.textDecimal("-");
        FormattedTextField fecha;
        try {
            // MaskFormatter declares ParseException for a malformed mask. This fixed mask is
            // rethrown unchecked, so mostrar needs no throws clause.
            fecha = new FormattedTextField(new MaskFormatter("##/##/####"), 15);
        } catch (ParseException exc) {
            throw new IllegalStateException(exc);
        }
        TextArea nota = new TextArea(4, 20);

        // The group lets only one of the three buttons stay selected. The icons are drawn by
        // icono, so no image files are needed.
        ButtonGroup grupo = new ButtonGroup();
        ToggleButton uno = new ToggleButton(icono(Color.BLUE), true);
        ToggleButton dos = new ToggleButton(icono(Color.RED));
        ButtonTabbed tres = new ButtonTabbed("Tres");
        grupo.add(uno);
        grupo.add(dos);
        grupo.add(tres);
        JPanel botones = new JPanel();
        botones.add(uno);
        botones.add(dos);
        botones.add(tres);

        TextField vacio = new TextField(15);
        JButton validar = new JButton("Validar");
        validar.addActionListener(e -> {
            // trim makes a value of only spaces count as empty.
            if (vacio.getText().trim().isEmpty()) {
                vacio.onError();
                vacio.mostrarError("Ingrese un valor");
            } else {
                vacio.offError();
            }
        });

        String[] etiquetas = {"Numero", "Decimal", "Fecha", "Nota", "Grupo", "Requerido"};
        Component[] controles = {numero, decimal, fecha, nota, botones, vacio};
        // etiquetas and controles are parallel arrays, so they must keep the same length and
        // order.
        for (int i = 0; i < controles.length; i++) {
            panel.add(new JLabel(etiquetas[i]), LayoutPanel.constantePane(0, i, 1, 1, GridBagConstraints.NONE,
                    GridBagConstraints.WEST, 5, 5, 5, 5, 0, 0));
            panel.add(controles[i], LayoutPanel.constantePane(1, i, 1, 1, GridBagConstraints.HORIZONTAL,
                    GridBagConstraints.WEST, 5, 5, 5, 5, 1, 0));
        }
        // Its row argument is controles.length, which is 6, one past the last control row; it is
        // anchored to the east.
        panel.add(validar, LayoutPanel.constantePane(1, controles.length, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.EAST, 5, 5, 5, 5, 1, 1));

        JFrame frame = new JFrame("Ejemplo");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        // Runs after pack so the final size is known when the frame is centered on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private static ImageIcon icono(Color color) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = image.createGraphics();
        g2.setColor(color);
        g2.fillOval(2, 2, 12, 12);
        g2.dispose();
        // The description is the color's text form. In ControlesTest, a ToggleButton reports its
        // icon's description as its action command.
        return new ImageIcon(image, color.toString());
    }
}
