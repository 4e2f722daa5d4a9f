/*
 * Tests ResultData reading rows into entity objects. It covers lookup by primary key with nested
 * foreign keys, whole and partial lists, queries given as text or as a PreparedStatement, the
 * row-found flag and existence checks.
 */
package com.telnolix.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telnolix.common.type.Severidad;
import com.telnolix.db.connection.Connection;
import com.telnolix.db.connection.DataConnection;
import com.telnolix.db.entity.Column;
import com.telnolix.db.entity.Table;
import com.telnolix.db.result.ResultData;

import java.sql.PreparedStatement;
import java.util.List;

import org.junit.jupiter.api.Test;

import test.Empresa;
import test.PersonaEmpresa;

class ResultDataTest {

	/**
	 * Also used by ExecuteQueryTest. Builds a Connection from the DataConnection defaults with
	 * only the database name changed.
	 */
	static Connection conexion(String db) {
		DataConnection dc = new DataConnection();
		dc.setDBName(db);
		return new Connection(dc);
	}

	/**
	 * Reads the same persona table but keeps TipoDocumento as a plain Integer without fk, so the
	 * raw column value can be checked.
	 */
	@Table(name = "persona")
	public static class PersonaTipo {
		@Column(name = "ID", pk = true)
		private Integer id;
		@Column(name = "TipoDocumento")
		private Integer tipoDocumento;
	}

	@Test
	void getPorIdLlenaLasClavesForaneas() throws Exception {
		// Trace for get(1): personaempresa row 1 points to empresa 2 (the second name inserted)
		// and to persona 1, whose TipoDocumento 2 is RUC.
		BaseDatos.sql("occupationalmedicine", "truncate tipodocumento", "truncate empresa", "truncate persona",
				"truncate personaempresa", "insert into tipodocumento (Descripcion) values ('DNI'), ('RUC')",
				"insert into empresa (RazonSocial) values ('ACME'), ('Telnolix')",
				"insert into persona (TipoDocumento) values (2)",
				"insert into personaempresa (IDEmpresa, IDPersona) values (2, 1)");
		ResultData<PersonaEmpresa> rd = new ResultData<>(PersonaEmpresa.class, conexion("occupationalmedicine"));
		PersonaEmpresa pe = rd.get(1);
		assertTrue(rd.isRowData());
		assertEquals("Telnolix", pe.getEmpresa().getRazonSocial());
		assertEquals("RUC", pe.getPersona().getTipoDocumento().getDescripcion());
		// There is no row 5, so get returns null and isRowData turns false.
		assertNull(rd.get(5));
		assertFalse(rd.isRowData());

		// un NULL de la BD queda null, no 0
		BaseDatos.sql("occupationalmedicine", "insert into persona (TipoDocumento) values (null)");
		ResultData<PersonaTipo> tipos = new ResultData<>(PersonaTipo.class, conexion("occupationalmedicine"));
		// Row 1 keeps 2, while row 2, inserted just above with NULL, must give null.
		assertEquals(2, tipos.get(1).tipoDocumento);
		assertNull(tipos.get(2).tipoDocumento);
	}

	@Test
	void listasResultadoYExistencia() throws Exception {
		BaseDatos.sql("ceci_admin", "truncate empresa",
				"insert into empresa (RazonSocial, NumeroDocumento) values ('ACME', '101'), ('Telnolix', '202')");
		Connection conn = conexion("ceci_admin");
		ResultData<Empresa> rd = new ResultData<>(Empresa.class, conn);

		List<Empresa> todas = rd.getDataListAll();
		assertEquals(2, todas.size());
		// The test expects rows in ID order, so index 1 is ID 2 with document 202.
		assertEquals("202", todas.get(1).getNumeroDocumento());
		// With a column list only those columns are read, so NumeroDocumento stays null.
		List<Empresa> columnas = rd.getDataListAll("ID", "RazonSocial");
		assertEquals("Telnolix", columnas.get(1).getRazonSocial());
		assertNull(columnas.get(1).getNumeroDocumento());

		PreparedStatement pstmt = conn.getPreparedStatement("select * from empresa where ID > ?;");
		pstmt.setInt(1, 1);
		// The condition ID > 1 leaves only the second row.
		List<Empresa> mayores = rd.getDataList(pstmt);
		assertEquals(1, mayores.size());
		assertEquals(2, mayores.get(0).getID());
		assertEquals("ACME", rd.getDataList("select * from empresa order by ID").get(0).getRazonSocial());
		// After these queries the connection reports closed, yet the following calls on it are
		// still expected to work.
		assertFalse(conn.isConn());

		PreparedStatement falla = conn.getPreparedStatement("select * from tabla_que_no_existe where ID > ?;");
		falla.setInt(1, 1);
		// A failing statement gives null, not an empty list, and records ERROR.
		assertNull(rd.getDataList(falla));
		assertEquals(Severidad.ERROR, rd.getResultOpertion().getSeveridad());

		assertEquals("101", rd.getResult("select * from empresa where ID = 1").getNumeroDocumento());
		assertTrue(rd.isRowData());
		assertNull(rd.getResult("select * from empresa where ID = 9"));
		assertFalse(rd.isRowData());

		PreparedStatement existe = conn.getPreparedStatement("select * from empresa where RazonSocial = ?;");
		existe.setString(1, "ACME");
		// dataExist only asks whether the statement returns a row; the same statement is reused
		// with a new parameter.
		assertTrue(rd.dataExist(existe));
		existe.setString(1, "Nadie");
		assertFalse(rd.dataExist(existe));
	}
}
