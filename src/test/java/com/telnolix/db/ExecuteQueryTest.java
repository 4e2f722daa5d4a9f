/*
 * Tests ExecuteQuery's save, delete and execute calls against table empresa. Before each test the
 * table is truncated, which restarts the ID counter, and refilled with one row, so that row has ID
 * 1 and new inserts get IDs from 2 upward.
 */
package com.telnolix.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telnolix.common.type.Severidad;
import com.telnolix.db.connection.Connection;
import com.telnolix.db.entity.Column;
import com.telnolix.db.entity.Table;
import com.telnolix.db.result.ExecuteQuery;

import java.sql.PreparedStatement;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExecuteQueryTest {

	/**
	 * Maps the same columns as Empresa, but the test can set its fields because the class is
	 * nested here.
	 */
	@Table(name = "empresa")
	public static class EmpresaPrueba {
		@Column(name = "ID", pk = true)
		private Integer id;
		@Column(name = "RazonSocial")
		private String razonSocial;
		@Column(name = "NumeroDocumento")
		private String numeroDocumento;
	}

	/**
	 * Checks that the generated key is written into a Long primary key as well as an Integer one.
	 */
	@Table(name = "empresa")
	public static class EmpresaLong {
		@Column(name = "ID", pk = true)
		private Long id;
		@Column(name = "RazonSocial")
		private String razonSocial;
	}

	private ExecuteQuery oper;

	@BeforeEach
	void vaciar() throws Exception {
		BaseDatos.sql("ceci_admin", "truncate empresa", "insert into empresa (RazonSocial) values ('Primera')");
		// Each test gets a new ExecuteQuery on a new connection, so no result state carries over
		// between tests.
		oper = new ExecuteQuery(ResultDataTest.conexion("ceci_admin"));
	}

	private static String razonSocial(int id) throws Exception {
		return BaseDatos.valor("ceci_admin", "select RazonSocial from empresa where ID = " + id);
	}

	@Test
	void saveInsertaYLuegoActualiza() throws Exception {
		EmpresaPrueba e = new EmpresaPrueba();
		e.razonSocial = "ACME";
		// With id null, save inserts and writes the generated key back into the object, which here
		// is ID 2.
		assertTrue(oper.save(e));
		assertEquals(2, e.id);
		assertEquals("ACME", razonSocial(2));

		e.razonSocial = "ACME SAC";
		e.numeroDocumento = "20100";
		// id is now 2, so save updates that row instead of inserting, and row 1 must still read
		// Primera.
		assertTrue(oper.save(e));
		assertEquals("ACME SAC", razonSocial(2));
		assertEquals("20100", BaseDatos.valor("ceci_admin", "select NumeroDocumento from empresa where ID = 2"));
		assertEquals("Primera", razonSocial(1));

		EmpresaLong l = new EmpresaLong();
		l.razonSocial = "Larga";
		// This is the third insert, so the Long field receives 3L.
		assertTrue(oper.save(l));
		assertEquals(3L, l.id);
	}

	@Test
	void saveRespetaCloseConnAfterExe() throws Exception {
		Connection conn = ResultDataTest.conexion("ceci_admin");
		ExecuteQuery sinCerrar = new ExecuteQuery(conn);
		// With false, save must leave the connection open, so a statement prepared before save
		// still executes afterwards.
		sinCerrar.closeConnAfterExe(false);
		PreparedStatement antes = conn.getPreparedStatement("select count(*) from empresa");
		EmpresaPrueba e = new EmpresaPrueba();
		e.razonSocial = "ACME";
		assertTrue(sinCerrar.save(e));
		assertTrue(antes.executeQuery().next());
		// Closed explicitly because the automatic close was turned off.
		sinCerrar.closeConn();
	}

	@Test
	void deleteDeUnObjetoYPorColumna() throws Exception {
		// Adds rows 2 and 3 next to row 1.
		BaseDatos.sql("ceci_admin", "insert into empresa (RazonSocial) values ('Segunda'), ('Tercera')");
		EmpresaPrueba e = new EmpresaPrueba();
		e.id = 2;
		assertTrue(oper.deleteByObject(e));
		assertNull(razonSocial(2));
		// An object with a null primary key cannot be deleted, so the call must return false and
		// record ERROR.
		assertFalse(oper.deleteByObject(new EmpresaPrueba()));
		assertEquals(Severidad.ERROR, oper.getResultOpertion().getSeveridad());

		assertTrue(oper.delete("empresa", "ID", 3L));
		assertNull(razonSocial(3));
		// deleteByID takes the id first and the table second, the reverse of delete's table-first
		// order.
		assertTrue(oper.deleteByID(1L, "empresa"));
		assertNull(razonSocial(1));
		assertFalse(oper.delete("tabla_que_no_existe", "ID", 1L));
	}

	@Test
	void executeYGroupExecuteSeDetieneEnElPrimerError() throws Exception {
		assertTrue(oper.execute("update empresa set RazonSocial = 'Cambiada' where ID = 1"));
		assertEquals("Cambiada", razonSocial(1));

		// The second statement fails. The first stays applied as row 2 and the third never runs,
		// so no row 3 exists afterwards.
		assertFalse(oper.groupExecute(new String[] {
				"insert into empresa (RazonSocial) values ('Dos')",
				"insert into tabla_que_no_existe values (1)",
				"insert into empresa (RazonSocial) values ('Tres')" }));
		assertEquals(Severidad.ERROR, oper.getResultOpertion().getSeveridad());
		assertEquals("Dos", razonSocial(2));
		assertNull(razonSocial(3));
	}
}
