/*
 * Integration tests of Connection against a local database. They cover opening from a
 * DataConnection and from a properties file, and the ERROR result and log line that each kind of
 * failure leaves. They also check that an enum column can be read only after the enum is
 * registered as a value type.
 */
package com.telnolix.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telnolix.common.result.DataResponse;
import com.telnolix.common.type.Severidad;
import com.telnolix.db.connection.Connection;
import com.telnolix.db.connection.DataConnection;
import com.telnolix.db.result.ResultData;

import java.io.File;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

import test.Empresa;
import test.Salida;

class ConnectionTest {

	@Test
	void conexionDesdeDataConnectionYDesdeArchivo() throws Exception {
		DataConnection dc = new DataConnection();
		dc.setDBName("ceci_admin");
		// The defaults supply engine and host, so only the database name has to be set.
		assertEquals("jdbc:mysql://localhost/ceci_admin", dc.getUrl());
		Connection conn = new Connection(dc);
		assertNotNull(conn.getStatement());
		assertTrue(conn.isConn());
		assertEquals(Severidad.OK, conn.getResultOperacion().getSeveridad());
		// cada statement usa la misma conexion abierta, no una nueva
		ResultSet uno = conn.getStatement().executeQuery("select connection_id()");
		ResultSet dos = conn.getPreparedStatement("select connection_id()").executeQuery();
		assertTrue(uno.next() && dos.next());
		// connection_id() returns the server session id, so equal values mean both statements ran
		// on the same session.
		assertEquals(uno.getLong(1), dos.getLong(1));
		conn.cerrarConexion();

		// The properties file must name ceci_admin as its database for the next check to pass.
		Connection archivo = new Connection(new File("config/configdb.properties"));
		assertEquals("ceci_admin", archivo.getDataConexion().getDbname());
		assertTrue(archivo.getStatement().executeQuery("select 1").next());
		archivo.cerrarConexion();
	}

	@Test
	void erroresEnResultOperacionYEnElLog() {
		// Salida.de runs the block and returns text; the assertions at the end search it for one
		// log line per failure.
		String log = Salida.de(() -> {
			Connection sinArchivo = new Connection(new File("config/no-existe.properties"));
			assertEquals(Severidad.ERROR, sinArchivo.getResultOperacion().getSeveridad());
			assertTrue(new DataResponse(sinArchivo.getResultOperacion(), null).toString()
					.contains("Archivo de configuracion no encontrado"));

			DataConnection dc = new DataConnection();
			dc.setDriver("org.nada.Driver");
			Connection sinDriver = new Connection(dc);
			assertNull(sinDriver.getStatement());
			assertEquals(Severidad.ERROR, sinDriver.getResultOperacion().getSeveridad());

			DataConnection otraBase = new DataConnection();
			otraBase.setDBName("base_que_no_existe");
			Connection sinBase = new Connection(otraBase);
			assertNull(sinBase.getStatement());
			assertEquals(Severidad.ERROR, sinBase.getResultOperacion().getSeveridad());
			// Calls on a connection that never opened must fail softly, with false or null plus
			// ERROR, and not with an exception.
			assertFalse(sinBase.execute("delete from empresa"));
			assertEquals(Severidad.ERROR, sinBase.getResultOperacion().getSeveridad());
			ResultData<Empresa> rd = new ResultData<>(Empresa.class, sinBase);
			assertNull(rd.get(1));
			assertEquals(Severidad.ERROR, rd.getResultOpertion().getSeveridad());
		});
		// Messages are matched literally, so changing the wording of a log text in Connection
		// breaks this test.
		assertTrue(log.contains("ERROR Archivo de configuracion no encontrado"), log);
		assertTrue(log.contains("ERROR No se puedo cargar el driver"), log);
		assertTrue(log.contains("ERROR No se pudo establecer conexión"), log);
	}

	enum Estado { ACTIVO }

	public static class UsuarioEstado {
		@com.telnolix.db.entity.Column(name = "Nombre")
		private Estado estado;
	}

	@Test
	void enumRegistradoSeTomaComoValor() throws Exception {
		// Leaves a single usuario row whose Nombre is ACTIVO, the only Estado constant.
		BaseDatos.sql("ceci_admin", "truncate usuario", "insert into usuario (Nombre) values ('ACTIVO')");
		DataConnection dc = new DataConnection();
		dc.setDBName("ceci_admin");
		Connection conn = new Connection(dc);
		String query = "select * from usuario";
		ResultData<UsuarioEstado> sinRegistrar = new ResultData<>(UsuarioEstado.class, conn);
		// Runs before addWrapperType: without registration the enum field cannot be filled, so the
		// result must be ERROR.
		sinRegistrar.getResult(query);
		assertEquals(Severidad.ERROR, sinRegistrar.getResultOpertion().getSeveridad());

		// Once Estado is registered on the connection, the same query must give a row and OK.
		conn.addWrapperType(Estado.class);
		ResultData<UsuarioEstado> registrado = new ResultData<>(UsuarioEstado.class, conn);
		assertNotNull(registrado.getResult(query));
		assertEquals(Severidad.OK, registrado.getResultOpertion().getSeveridad());
	}
}
