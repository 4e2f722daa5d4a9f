/*
 * Maps SQL query rows onto new instances of an annotated entity class T by reflection, using the
 * connection wrapper to prepare, run and close statements. The table name comes from the class's
 * @Table annotation or its simple name, and columns are matched to fields by @Column name, or
 * field name, ignoring case. Single-row reads (get, getResult) go through resultData and list
 * reads (getDataList, getDataListAll) through resultList; both fill each object with setMethod,
 * which loads foreign-key fields through getSubObject. Failures are mostly reported through the
 * shared resultOperation rather than thrown, so callers check getResultOpertion and isRowData
 * after each call. Unless closeConnAfterExe(false) is set, the connection is closed after each
 * getResult or getDataList.
 */
package com.telnolix.db.result;

import com.telnolix.common.logger.Log;
import com.telnolix.common.result.ResultOperation;
import com.telnolix.common.type.Severidad;
import com.telnolix.db.connection.Connection;
import com.telnolix.db.connection.WrapperType;
import com.telnolix.db.entity.Column;
import com.telnolix.db.entity.Table;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResultData<T> {

	/**
	 * Entity class whose no-argument constructor builds every row object.
	 */
	private Class<T> classT = null;
	private String table;
	/**
	 * Template instance used only to read annotations; when it is null, get and getDataListAll run
	 * no query and return null.
	 */
	private Object objInstance;
	/**
	 * Status of the latest operation; most query methods call init() first, and some paths replace
	 * the reference with the connection's own status object.
	 */
	private ResultOperation resultOperation;
	/**
	 * Last SQL text, shown by printQuery.
	 */
	private String QUERY;
	/**
	 * Column metadata dump built during mapping, one line per column per row.
	 */
	private String dataQuery;
	/**
	 * True by default, so getResult and getDataList close the connection after running.
	 */
	private boolean closeConn;
	/**
	 * Whether the most recent mapping found at least one row.
	 */
	private boolean rowData;
	private Connection conn;

	public ResultData(Class<T> classT, Connection conn) {
		closeConn = true;
		rowData = false;
		this.classT = classT;
		this.conn = conn;
		// Template instance and table name are resolved once here and reused by every later call.
		objInstance = convertClassToObject(classT);
		table = getTableName(objInstance);
		resultOperation = new ResultOperation(null, Severidad.OK);
	}

	public synchronized T get(Integer ID) {
		return get(null, ID);
	}

	public synchronized T get(String query, Integer ID) {
		T obj = null;
		if (objInstance != null) {
			if (table != null) {
				String campo = null;
				/* Se obtiene el campo de la clave primaria */
				Field fields[] = objInstance.getClass().getDeclaredFields();
				// The label lets a search_id match leave both loops at once.
				fieldLoop:
				for (Field field : fields) {
					Annotation[] as = field.getAnnotations();
					for (Annotation a : as) {
						if (a instanceof Column) {
							Column col = (Column) a;
							if (!col.ignore()) {
								if (col.search_id()) {
									campo = col.name();
									break fieldLoop;
								}
								if (col.pk()) {
									// Only the first pk column is kept; later pk columns do not
									// override it.
									if (campo == null) {
										campo = col.name();
									}
								}
							}
						}
					}
				}
				if (campo != null) {
					if (query == null) {
						StringBuilder query_builder = new StringBuilder();
						query_builder.append("select * from ");
						query_builder.append(table);
						query_builder.append(" where ");
						query_builder.append(campo);
						query_builder.append("= ? ;");
						query = query_builder.toString();
					}
					// A null statement means the connection failed, so its status is adopted.
					PreparedStatement pstmt = conn.getPreparedStatement(query);
					if (pstmt == null) {
						resultOperation = conn.getResultOperacion();
						return obj;
					}
					try {
						// ID is unboxed here, so a null ID throws NullPointerException, which this
						// catch does not handle.
						pstmt.setInt(1, ID);
						// getResult runs the statement, maps only the first row and closes the
						// connection when closeConn is set.
						obj = getResult(pstmt);
					} catch (SQLException exc) {
						String msg = "Error ResultData get():" + exc;
						resultOperation.setDescripcion(msg);
						resultOperation.setSeveridad(Severidad.ERROR);
						Log.error(msg);
					}
				} else {
					String msg = "No se pudo obtener el campo de la clave primaria.";
					resultOperation.setDescripcion(msg);
					resultOperation.setSeveridad(Severidad.ERROR);
					Log.error(msg);
				}
			} else {
				String msg = "No se pudo obtener el nombre de la tabla.";
				resultOperation.setDescripcion(msg);
				resultOperation.setSeveridad(Severidad.ERROR);
				Log.error(msg);
			}
		}
		return obj;
	}

	/**
	 * Runs raw SQL through a plain Statement and maps only the first row; returns null when there
	 * are no rows or on any failure.
	 */
	public synchronized T getResult(String query) {
		resultOperation.init();
		ResultSet rs = getResultSet(query);
		T dobj = null;
		if (rs != null) {
			try {
				dobj = (T) resultData(rs);
			} catch (SQLException exc) {
				String msg = "SQLException getData [" + query + "]: " + exc.getMessage();
				resultOperation.setDescripcion(msg);
				resultOperation.setSeveridad(Severidad.ERROR);
				Log.error(msg);
			} finally {
				// The connection is closed only when a result set was obtained.
				if (closeConn) {
					conn.cerrarConexion();
				}
			}
		}
		return dobj;
	}

	public synchronized T getResult(PreparedStatement pstmt) {
		T dobj = null;
		resultOperation.init();
		ResultSet rs = conn.runQueryPS(pstmt);
		if (rs != null) {
			try {
				String q = pstmt.toString();
				// Keeps the text after the first ": " of the statement's string form; for example
				// "stmt: select 1" gives "select 1".
				QUERY = q.substring(q.indexOf(": ") + 2).trim();
				dobj = (T) resultData(rs);
			} catch (SQLException exc) {
				String msg = "SQLException getData [" + pstmt.toString() + "]: " + exc.getMessage();
				resultOperation.setDescripcion(msg);
				resultOperation.setSeveridad(Severidad.ERROR);
				Log.error(msg);
			} catch (Exception exc) {
				String msg = "SQLException getData : " + exc.getMessage();
				resultOperation.setDescripcion(msg);
				resultOperation.setSeveridad(Severidad.ERROR);
				Log.error(msg);
			} finally {
				if (closeConn) {
					conn.cerrarConexion();
				}
			}
		} else {
			// A null result set means the connection failed, so its status becomes this object's
			// status.
			resultOperation = conn.getResultOperacion();
		}
		return dobj;
	}

	/* --- *********RESULT DATA********--- */

	private synchronized Object resultData(ResultSet rs) throws SQLException {
		return resultData(rs, classT);
	}

	/**
	 * Reads only the first row into a new instance of type, and returns null when the status is
	 * already not OK. It is used both for T and for foreign-key objects, so a nested call from
	 * getSubObject resets dataQuery and rowData in the middle of the outer row.
	 */
	private synchronized Object resultData(ResultSet rs, Class<?> type) throws SQLException {
		Object objeto = null;
		dataQuery = "";
		rowData = false;
		try {
			// An earlier error, such as a failed instantiation, stops mapping here.
			if (resultOperation.getSeveridad() == Severidad.OK) {
				ResultSetMetaData rsmd = rs.getMetaData();
				int numberOfColumns = rsmd.getColumnCount();
				rowData = rs.next();
				if (rowData) {
					objeto = convertClassToObject(type);
					for (int i = 1; i <= numberOfColumns; i++) {
						dataQuery += "[" + (i - 1) + "] " + rsmd.getTableName(i) + " " + rsmd.getColumnName(i) + " "
								+ rsmd.getColumnName(i) + " " + rsmd.getColumnTypeName(i) + "("
								+ rsmd.getColumnDisplaySize(i) + ")" + "\n";
						String columnName = rsmd.getColumnName(i);
						if (rs.getObject(i) != null) {
							DataResultSet drs = new DataResultSet();
							drs.setColumnName(columnName);
							drs.setTableName(rsmd.getTableName(i));
							drs.setObject(rs.getObject(i));
							drs.setType(WrapperType.getTypesBD(rsmd.getColumnTypeName(i)));
						}
						// setMethod performs the field assignment for this column.
						setMethod(objeto, columnName, rs, i);
					}
				}
			}
		} finally {
			// The result set is closed even on exception; closing statements and connections is
			// left to callers.
			rs.close();
		}
		return objeto;
	}

	/* --- *********RESULT DATA********--- */

	/* --- *********RESULT LIST ********--- */

	/**
	 * @param cols -> Lista de columnas que deseas traer
	 * @return -> Lista de todos los datos de la consulta.
	 */
	public synchronized List<T> getDataListAll(String... cols) {
		// Builds "select * from table;" or, for cols ("id","name"), "select id,name from table;";
		// fields for columns not selected keep their defaults. Returns null when no statement
		// could be prepared.
		PreparedStatement pstmt = null;
		if (objInstance != null) {
			if (table != null) {
				StringBuilder query = new StringBuilder();
				query.append("select ");
				if (cols.length == 0) {
					query.append("*");
				} else {
					int cc = cols.length;
					for (byte i = 0; i < cc; i++) {
						query.append(cols[i]);
						if ((i + 1) < cc) {
							query.append(",");
						}
					}
				}
				query.append(" from ");
				query.append(table);
				query.append(";");
				pstmt = conn.getPreparedStatement(query.toString());
			} else {
				String msg = "No se pudo obtener el nombre de la tabla";
				resultOperation.setDescripcion(msg);
				resultOperation.setSeveridad(Severidad.ERROR);
				Log.error(msg);
			}
		}
		List<T> list = null;
		if (pstmt != null) {
			list = getDataList(pstmt);
		}
		return list;
	}

	/**
	 * @param pstmt -> Sentencia sql
	 * @return Lista de todos los datos de la consulta.
	 */
	public synchronized List<T> getDataList(PreparedStatement pstmt) {
		List<T> list = null;
		resultOperation.init();
		try {
			ResultSet rs = conn.runQueryPS(pstmt);
			// QUERY is taken before checking rs, so the error message below can include it.
			String q = pstmt.toString();
			QUERY = q.substring(q.indexOf(": ") + 2);
			if (rs != null) {
				list = resultList(rs);
			} else {
				// Nuevo objeto: el de la conexion vuelve a OK al cerrarla
				resultOperation = new ResultOperation("SQLException getDataList [" + QUERY + "]", Severidad.ERROR);
			}
		} catch (SQLException exc) {
			String msg = "SQLException getDataList [" + pstmt.toString() + "]: " + exc.getMessage();
			resultOperation.setDescripcion(msg);
			resultOperation.setSeveridad(Severidad.ERROR);
			Log.error(msg);
		} finally {
			// Unlike getDataList(String), this closes the connection whether or not a result set
			// came back.
			if (closeConn) {
				conn.cerrarConexion();
			}
		}
		return list;
	}

	/**
	 * @param query -> Consulta sql
	 * @return Lista de todos los datos de la consulta.
	 */
	public synchronized List<T> getDataList(String query) {
		resultOperation.init();
		ResultSet rs = getResultSet(query);
		List<T> list = null;
		if (rs != null) {
			try {
				list = resultList(rs);
			} catch (SQLException exc) {
				String msg = "OperacionDB getDataList [" + query + "]: " + exc.getMessage();
				resultOperation.setDescripcion(msg);
				resultOperation.setSeveridad(Severidad.ERROR);
				Log.error(msg);
			} finally {
				// The connection is closed only when a result set was obtained.
				if (closeConn) {
					conn.cerrarConexion();
				}
			}
		}
		return list;
	}

	/* --- *********RESULT LIST ********--- */

	private synchronized List<T> resultList(ResultSet rs) throws SQLException {
		// Returns null when the status is not OK on entry, and an empty list when no rows match.
		List<T> rtn = null;
		dataQuery = "";
		rowData = false;
		try {
			if (resultOperation.getSeveridad() == Severidad.OK) {
				rtn = new ArrayList<T>();
				ResultSetMetaData rsmd = rs.getMetaData();
				int numberOfColumns = rsmd.getColumnCount();
				while (rs.next()) {
					T t = (T) convertClassToObject(classT);
					List<DataResultSet> list = new ArrayList<DataResultSet>();
					// A row whose instance cannot be created is skipped; the error is recorded but
					// later rows are still read.
					if (t != null) {
						for (int i = 1; i <= numberOfColumns; i++) {
							dataQuery += "[" + (i - 1) + "] " + rsmd.getTableName(i) + " " + rsmd.getColumnName(i) + " "
									+ rsmd.getColumnClassName(i) + " " + rsmd.getColumnTypeName(i) + "("
									+ rsmd.getColumnDisplaySize(i) + ")" + "\n";
							String columnName = rsmd.getColumnName(i);
							if (rs.getObject(i) != null) {
								DataResultSet drs = new DataResultSet();
								drs.setColumnName(columnName);
								drs.setTableName(rsmd.getTableName(i));
								drs.setObject(rs.getObject(i));
								drs.setType(WrapperType.getTypesBD(rsmd.getColumnTypeName(i)));
								list.add(drs);
							}
							setMethod(t, columnName, rs, i);
						}
						rtn.add(t);
					}
				}
				// rowData is true only when at least one object was added.
				rowData = !(rtn.isEmpty());
			}
		} finally {
			rs.close();
		}
		return rtn;
	}

	private void setMethod(Object objeto, String columndb, ResultSet rs, int index) {
		try {
			Field[] fields = objeto.getClass().getDeclaredFields();
			for (Field f : fields) {
				String col = null;
				boolean ignore = false;
				Annotation[] annotations = f.getDeclaredAnnotations();
				Column acol = null;
				for (Annotation a : annotations) {
					if (a instanceof Column) {
						acol = (Column) a;
						col = acol.name();
						ignore = acol.ignore();
						break;
					}
				}
				if (col == null) {
					col = f.getName();
				}
				if (!ignore && columndb.equalsIgnoreCase(col)) {
					// A type in this set but absent from the chain below is left unset.
					if (WrapperType.getWrapperTypes().contains(f.getType())) {
						Class<?> type = f.getType();
						f.setAccessible(true);
						// SQL NULL is checked first because JDBC getInt and similar getters return
						// 0 or false for NULL.
						if (rs.getObject(index) == null) {
							f.set(objeto, null);
						} else if (type == String.class) {
							f.set(objeto, rs.getString(index));
						} else if (type == Integer.class) {
							f.set(objeto, rs.getInt(index));
						} else if (type == Long.class) {
							f.set(objeto, rs.getLong(index));
						} else if (type == Boolean.class) {
							f.set(objeto, rs.getBoolean(index));
						} else if (type == Double.class) {
							f.set(objeto, rs.getDouble(index));
						} else if (type == Float.class) {
							f.set(objeto, rs.getFloat(index));
						} else if (type == Date.class) {
							// Timestamp is converted to java.util.Date through its millisecond
							// value.
							java.sql.Timestamp sqlDate = rs.getTimestamp(index);
							if (sqlDate != null) {
								Date utilDate = new Date(sqlDate.getTime());
								f.set(objeto, utilDate);
							}
						}
						f.setAccessible(false);
						// Only the first matching field is set.
						break;
					} else {
						// Instantiated only to resolve its table; when that fails the field is
						// skipped and the status becomes ERROR.
						Object o = convertClassToObject(f.getType());
						if (o != null) {
							if (acol != null) {
								if (acol.fk()) {
									if (acol.name().equalsIgnoreCase(columndb)) {
										Object r = getSubObject(o, rs.getInt(index));
										f.setAccessible(true);
										f.set(objeto, r);
										f.setAccessible(false);
										break;
									}
								}
							}
						}
					}
				}
			}
		} catch (SecurityException | IllegalAccessException | SQLException exc) {
			String msg = "Error setMethod: " + exc.getMessage();
			resultOperation.setDescripcion(msg);
			resultOperation.setSeveridad(Severidad.ERROR);
			Log.error(msg);
		}
	}

	/**
	 * Loads one related row on the same connection without closing it. Unlike get, the last pk
	 * column found wins because the loop does not break.
	 */
	private Object getSubObject(Object obj, Integer ID) {
		Object object = null;
		StringBuilder query = new StringBuilder();
		String ntable = getTableName(obj);
		if (ntable != null) {
			String campo = null;
			Field fields[] = obj.getClass().getDeclaredFields();

			for (Field field : fields) {
				Annotation[] as = field.getAnnotations();
				for (Annotation a : as) {
					if (a instanceof Column) {
						Column col = (Column) a;
						if (col.pk()) {
							campo = col.name();
						}
					}
				}
			}
			query.append("select * from ");
			query.append(ntable);
			query.append(" where ");
			query.append(campo);
			query.append("= ? ;");
			PreparedStatement pstmt = conn.getPreparedStatement(query.toString());
			// try-with-resources closes the statement after the nested read; resultData closes the
			// result set.
			try (pstmt) {
				pstmt.setInt(1, ID);

				try {
					ResultSet rs = conn.runQueryPS(pstmt);
					String q = pstmt.toString();
					QUERY = q.substring(q.indexOf(": ") + 2);
					object = resultData(rs, obj.getClass());
				} catch (Exception exc) {
					String msg = "SQLException getData [" + pstmt.toString() + "]: " + exc.getMessage();
					resultOperation.setDescripcion(msg);
					resultOperation.setSeveridad(Severidad.ERROR);
					Log.error(msg);
				}
			} catch (SQLException exc) {
				String msg = "Error ResultData get():" + exc;
				resultOperation.setDescripcion(msg);
				resultOperation.setSeveridad(Severidad.ERROR);
				Log.error(msg);
			}
		}
		return object;
	}

	/**
	 * Fills objeto from collected column values, using only entries whose table matches objeto's
	 * table. Non-wrapper fields get a new instance filled recursively from the same list.
	 */
	private void setMethod(Object objeto, List<DataResultSet> list) {
		String ntable = getTableName(objeto);
		Field[] fields = objeto.getClass().getDeclaredFields();
		for (Field f : fields) {
			String col = null;
			boolean ignore = false;
			Annotation[] annotations = f.getDeclaredAnnotations();
			Column acol = null;
			for (Annotation a : annotations) {
				if (a instanceof Column) {
					acol = (Column) a;
					col = acol.name();
					ignore = acol.ignore();
					break;
				}
			}
			if (col == null) {
				col = f.getName();
			}
			for (DataResultSet drs : list) {
				if (drs.getTableName().equalsIgnoreCase(ntable)) {
					if (!ignore) {
						if (drs.getColumnName().equalsIgnoreCase(col)) {
							try {
								if (!WrapperType.getWrapperTypes().contains(f.getType())) {
									Object o = convertClassToObject(f.getType());
									setMethod(o, list);
									f.setAccessible(true);
									f.set(objeto, o);
									f.setAccessible(false);
									// Scanning continues, so a later matching entry rebuilds the
									// nested object.
									continue;
								} else {
									f.setAccessible(true);
									// A Boolean field accepts only Integer values: 1 gives true,
									// any other number false; other value types leave it unset.
									if (f.getType().getSimpleName().equalsIgnoreCase("Boolean")) {
										if (drs.getObject().getClass().getSimpleName().equalsIgnoreCase("INTEGER")) {
											boolean b = ((Integer) drs.getObject()).intValue() == 1 ? true : false;
											f.set(objeto, b);
										}
									} else {
										f.set(objeto, drs.getObject());
									}
									f.setAccessible(false);
								}
							} catch (SecurityException | IllegalAccessException exc) {
								String msg = "Error setMethod: " + exc.getMessage();
								resultOperation.setDescripcion(msg);
								resultOperation.setSeveridad(Severidad.ERROR);
								Log.error(msg);
								continue;
							}
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Requires both a statement and an OK connection status; otherwise it adopts the connection's
	 * status and returns null. QUERY is recorded only when the query is executed.
	 */
	private synchronized ResultSet getResultSet(String query) {
		ResultSet rs = null;
		Statement stm = conn.getStatement();
		if ((stm != null) && (conn.getResultOperacion().getSeveridad() == Severidad.OK)) {
			QUERY = query;
			try {
				rs = stm.executeQuery(query);
			} catch (SQLException exc) {
				String msg = "SQLException getResult [" + query + "]: " + exc.getMessage();
				resultOperation.setDescripcion(msg);
				resultOperation.setSeveridad(Severidad.ERROR);
				Log.error(msg);
			}
		} else {
			resultOperation = conn.getResultOperacion();
		}
		return rs;
	}

	private String getTableName(Object objInstance) {
		String ntable = null;
		if (objInstance.getClass() != null) {
			Annotation[] annotations = objInstance.getClass().getAnnotations();
			for (Annotation annotation : annotations) {
				if (annotation instanceof Table) {
					Table t = (Table) annotation;
					ntable = t.name();
					break;
				}
			}
		}
		if (ntable == null) {
			ntable = objInstance.getClass().getSimpleName();
		}
		return ntable;
	}

	/**
	 * Needs an accessible no-argument constructor; otherwise it returns null and marks the status
	 * ERROR.
	 */
	private Object convertClassToObject(Class<?> type) {
		Object object = null;
		try {
			object = type.getDeclaredConstructor().newInstance();
		} catch (NoSuchMethodException | InstantiationException | IllegalAccessException
				| InvocationTargetException exc) {
			String msg = "OperacionDB convertClassToObject: " + exc.getMessage();
			resultOperation.setDescripcion(msg);
			resultOperation.setSeveridad(Severidad.ERROR);
			Log.error(msg);
		}
		return object;
	}

	/**
	 * True when at least one row exists. It neither resets the status nor closes the connection,
	 * whatever closeConn is.
	 */
	public boolean dataExist(PreparedStatement pstmt) {
		boolean rtn = false;
		ResultSet rs = conn.runQueryPS(pstmt);
		if (rs != null) {
			try (rs) {
				rtn = rs.next();
			} catch (SQLException exc) {
				String msg = "OperacionDB dataExist: " + exc.getMessage();
				resultOperation.setDescripcion(msg);
				resultOperation.setSeveridad(Severidad.ERROR);
				Log.error(msg);
			}
		}
		return rtn;
	}

	/**
	 * Needed after closeConnAfterExe(false), once the batch of calls is done.
	 */
	public void closeConn() {
		conn.cerrarConexion();
	}

	/**
	 * Passing false keeps the connection open across calls until closeConn is called.
	 */
	public void closeConnAfterExe(boolean c) {
		closeConn = c;
	}

	public void printQuery() {
		System.out.println(QUERY);
	}

	public void printDataQuery() {
		System.out.println(dataQuery);
	}

	/**
	 * Reflects only the most recent mapping call.
	 */
	public boolean isRowData() {
		return rowData;
	}

	/**
	 * The reference may be replaced during a call, so fetch it again after each call instead of
	 * keeping it.
	 */
	public ResultOperation getResultOpertion() {
		return resultOperation;
	}

}
