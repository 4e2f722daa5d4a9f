/*
 * Runs the demo entry points: Main must print Hello world!, and Example must open a visible frame
 * titled Ejemplo holding three laid-out text fields and a showing tab button.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telnolix.ui.component.ButtonTabbed;
import com.telnolix.ui.component.TextField;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void imprimeHolaMundo() {
        // trim drops the trailing line separator println adds.
        assertEquals("Hello world!", Salida.de(() -> Main.main(new String[0])).trim());
    }

    /**
     * Depth-first walk adding every descendant, not just direct children.
     */
    private static void componentes(Container c, List<Component> lista) {
        for (Component hijo : c.getComponents()) {
            lista.add(hijo);
            if (hijo instanceof Container) {
                componentes((Container) hijo, lista);
            }
        }
    }

    @Test
    void ejemploAbreUnaVentanaConLosControles() throws Exception {
        Example.main(new String[0]);
        // Waits for an empty task on the event thread so GUI work queued earlier by Example.main
        // runs before frames are searched.
        SwingUtilities.invokeAndWait(() -> { });
        // orElseThrow fails the test when no such visible frame exists.
        Frame frame = Arrays.stream(Frame.getFrames()).filter(f -> "Ejemplo".equals(f.getTitle()) && f.isVisible())
                .findFirst().orElseThrow();
        try {
            List<Component> lista = new ArrayList<>();
            componentes(frame, lista);
            // A width above 0 shows the fields were laid out, not just created.
            assertEquals(3, lista.stream().filter(c -> c instanceof TextField && c.getWidth() > 0).count());
            assertTrue(lista.stream().anyMatch(c -> c instanceof ButtonTabbed && c.isShowing()));
        } finally {
            // Disposed in finally so the window does not outlive the test.
            frame.dispose();
        }
    }
}
