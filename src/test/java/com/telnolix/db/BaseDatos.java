/*
 * Test helper that opens a new JDBC connection for each call, runs raw SQL and closes everything
 * through try-with-resources. Test setup therefore does not depend on the library's own Connection
 * class.
 */
package com.telnolix.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Prepara y consulta las tablas de config/schema.sql directamente por JDBC.
 */
public class BaseDatos {

	private static Connection abrir(String db) throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://localhost/" + db, "root", "");
	}

	public static void sql(String db, String... sentencias) throws SQLException {
		try (Connection c = abrir(db); Statement st = c.createStatement()) {
			// Statements run in order. The first one that fails throws and skips the rest, while
			// the earlier ones stay applied.
			for (String s : sentencias) {
				st.executeUpdate(s);
			}
		}
	}

	public static String valor(String db, String query) throws SQLException {
		try (Connection c = abrir(db); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(query)) {
			// Returns only the first column of the first row, or null when there is no row or the
			// value is SQL NULL.
			return rs.next() ? rs.getString(1) : null;
		}
	}
}
