/*
 * Redirects the global System.out to memory while a runnable runs, so output from any thread
 * printing meanwhile is captured too.
 */
package test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Captura lo que un programa escribe en System.out.
 */
public class Salida {

    public static String de(Runnable programa) {
        PrintStream original = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer at once.
        System.setOut(new PrintStream(salida, true));
        try {
            programa.run();
        } finally {
            // Restored in finally so an exception still leaves the console in place.
            System.setOut(original);
        }
        // Bytes are decoded with the platform default charset.
        return salida.toString();
    }
}
