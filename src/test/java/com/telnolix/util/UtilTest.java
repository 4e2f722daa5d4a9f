/*
 * Exercises the util helpers: date formatting and conversion, Spanish-style number parsing and
 * printing, classpath icon loading, font files, and a properties file with placeholder
 * substitution that writes back to disk.
 */
package com.telnolix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telnolix.ui.component.OptionPane;
import com.telnolix.util.exception.ImageException;
import com.telnolix.util.exception.PropertiesException;

import java.awt.Font;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilTest {

    @Test
    void fecha() {
        LocalDate hoy = LocalDate.now();
        // The default format is day/month/year with slashes.
        assertEquals(hoy.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), Fecha.getFechaActual());
        assertEquals(hoy.toString(), Fecha.getFechaActual("yyyy-MM-dd"));
        // The SQL form is year-month-day, the reverse of the display form.
        assertEquals("2026-12-25", Fecha.convertFechaSQL("25/12/2026"));
        assertEquals("25/12/2026", Fecha.strFecha("2026-12-25"));
        assertEquals("12-25", Fecha.convertirFecha("25/12/2026", "dd/MM/yyyy", "MM-dd"));
        // Unparsable input gives null rather than an exception.
        assertNull(Fecha.convertirFecha("no es fecha", "dd/MM/yyyy", "MM-dd"));
    }

    @Test
    void formatNumber() {
        // Dot is read as the thousands separator and comma as the decimal mark, so "1.323,20"
        // becomes 1323.20.
        assertEquals(1323.20, FormatNumber.stringToDouble("1.323,20"));
        assertEquals(13.20, FormatNumber.stringToDouble("13,20"));
        // Text that is not a number gives 0.
        assertEquals(0D, FormatNumber.stringToDouble("trece"));
        Locale locale = Locale.getDefault();
        // Output depends on the default locale, so Spanish is pinned here and the previous locale
        // restored in finally for other tests.
        Locale.setDefault(new Locale("es", "ES"));
        try {
            assertEquals("1.323,20", FormatNumber.doubleToString(1323.2));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void image() {
        // OptionPane's class is used to reach the icon resources.
        Image.init(OptionPane.class, "icon/");
        // The stored root drops the trailing slash.
        assertEquals("icon", Image.getRoot());
        assertEquals(16, Image.getIcon("error16.png").getIconWidth());
        assertNull(Image.getIcon("no-existe.png"));
        // A null class or a blank root is refused with ImageException.
        assertThrows(ImageException.class, () -> Image.init(null, "icon"));
        assertThrows(ImageException.class, () -> Image.setRoot("  "));
    }

    @Test
    void jFont() {
        // Needs the DejaVuSans font file in that system folder.
        JFont jFont = new JFont("/usr/share/fonts/truetype/dejavu/", "DejaVuSans", 14f);
        Font font = jFont.getFont(Font.BOLD);
        assertEquals("DejaVu Sans", font.getFamily());
        assertEquals(14f, font.getSize2D());
        assertTrue(font.isBold());
        jFont.setName("NoExiste");
        // After renaming to a font that does not exist, the no-argument getFont returns null.
        assertNull(jFont.getFont());
    }

    @Test
    void systemProperties(@TempDir Path dir) throws Exception {
        Path archivo = dir.resolve("app.properties");
        // The "???" in saludo is where getValue puts its second argument.
        Files.writeString(archivo, "nombre=Ana\nsaludo=Hola ???\n");
        SystemProperties props = new SystemProperties(archivo.toString());
        assertEquals("Ana", props.getValue("nombre"));
        assertEquals("Hola mundo", props.getValue("saludo", "mundo"));
        // A number argument is inserted as its text.
        assertEquals("Hola 5", props.getValue("saludo", 5));
        // A missing key gives null even when an argument is passed.
        assertNull(props.getValue("falta", "mundo"));
        props.setValue("nombre", "Luis");
        // setValue writes to the file, since a fresh instance reads the new value, and the other
        // key survives.
        assertEquals("Luis", new SystemProperties(archivo.toString()).getValue("nombre"));
        assertNotNull(new SystemProperties(archivo.toString()).getValue("saludo"));
        // A file that does not exist fails in the constructor.
        assertThrows(PropertiesException.class, () -> new SystemProperties(dir.resolve("no.properties").toString()));
    }
}
