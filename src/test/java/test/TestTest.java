/*
 * Each test resets tables in a named database through BaseDatos.sql, runs a method of test.Test
 * under Salida, and checks the printed text. They need a reachable database and overwrite its
 * tables rather than assume earlier contents.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telnolix.db.BaseDatos;

import org.junit.jupiter.api.Test;

class TestTest {

    @Test
    void mainListaLasEmpresasDeCeciAdmin() throws Exception {
        // Truncating before inserting lets the output show ids 1 and 2.
        BaseDatos.sql("ceci_admin", "truncate empresa",
                "insert into empresa (RazonSocial, NumeroDocumento) values ('ACME', '101'), ('Telnolix', '202')");
        String salida = Salida.de(() -> test.Test.main(new String[0]));
        assertTrue(salida.contains("INFO  Conexion: Correcto"), salida);
        // The third value prints as null for a column the insert leaves unset.
        assertTrue(salida.contains("1 ACME null\n2 Telnolix null\n"), salida);
    }

    @Test
    void prueba1LeeLaPersonaEmpresaConSusFilas() throws Exception {
        // Every table is emptied, then persona 1 is linked to empresa 1 through personaempresa,
        // with document type 1 as DNI, so prueba1 can reach both descriptions.
        BaseDatos.sql("occupationalmedicine", "truncate tipodocumento", "truncate empresa", "truncate persona",
                "truncate personaempresa", "insert into tipodocumento (Descripcion) values ('DNI')",
                "insert into empresa (RazonSocial) values ('ACME')", "insert into persona (TipoDocumento) values (1)",
                "insert into personaempresa (IDEmpresa, IDPersona) values (1, 1)");
        String salida = Salida.de(test.Test::prueba1);
        // endsWith ignores any log lines printed earlier.
        assertTrue(salida.endsWith("DNI\nACME\n"), salida);
    }

    @Test
    void prueba2LeeLosUsuariosConElArchivoDeConfiguracion() throws Exception {
        BaseDatos.sql("ceci_admin", "truncate usuario", "insert into usuario (Nombre) values ('Ana'), ('Luis'), ('Eva')");
        String salida = Salida.de(test.Test::prueba2);
        assertTrue(salida.contains("Ana 1\n"), salida);
        // The last two users print with three underscores, as prueba2 formats them.
        assertTrue(salida.endsWith("Luis___\nEva___\n"), salida);
    }
}
