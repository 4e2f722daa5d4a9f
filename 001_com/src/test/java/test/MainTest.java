package test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void imprimeHolaMundo() {
        assertEquals("Hello world!", Salida.de(() -> Main.main(new String[0])).trim());
    }
}
