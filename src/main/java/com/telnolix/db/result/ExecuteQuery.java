package com.telnolix.db.result;

import com.telnolix.common.logger.Log;
import com.telnolix.common.result.ResultObject;
import com.telnolix.common.result.ResultOperation;
import com.telnolix.common.type.Severidad;
import com.telnolix.db.connection.Connection;
import com.telnolix.db.connection.WrapperType;
import com.telnolix.db.entity.Column;
import com.telnolix.db.entity.Table;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Builds and runs delete, insert and update statements for entities annotated with Table and
 * Column. Every operation method is synchronized, so one instance runs one statement at a time.
 * When closeConn is true, save and execute(String) close the connection after running;
 * closeConnAfterExe(false) keeps it open so several statements can share it.
 */
public class ExecuteQuery {

	// QUERY
	private String QUERY;
	/**
	 * Every statement built here sets dataQuery to null, and nothing in this class fills it, so
	 * printDataQuery prints null after them.
	 */
	private String dataQuery;

	// Datos de resultado de la operacion
	private ResultOperation resultOpertion;

	// Connection
	private boolean closeConn = true;
	private Connection conn;

	public ExecuteQuery(Connection conn) {
		this.conn = conn;
		// Starts as OK with no description, so getResultOpertion returns a value before the first
		// operation.
		resultOpertion = new ResultOperation(null, Severidad.OK);
	}

	/**
	 * Borra el registro con el ID especificado de la tabla.
	 * 
	 * @param id
	 *            Identificador del registro a borrar.
	 * @return <b>true</b> el registro se eliminó. <b>false</b> el registro no
	 *         se eliminó.
	 */
	public synchronized boolean deleteByID(Long id, String table ) {
		// The column is fixed to ID. A null id fails when setLong unboxes it inside the try, so
		// the error is recorded and false is returned.
		return delete(table, "ID",id);
	}


	/**
	 * Borra el registro coincida con el objeto enviado como parámetro, hace uso
	 * de las anotaciones para saber donde realizar el borrado.<br>
	 * <br>
	 * 
	 * <b>NOTA: </b> Le registro que se desea borrar debe tener <b>pk = true</b>
	 * y <b>ignore = false</b>
	 * 
	 * @param obj
	 *            Objeto de la clases que se le asignaron las anotaciones para
	 *            la ORM.
	 * @return <b>true</b> el registro se eliminó. <b>false</b> El registro no
	 *         se eliminó.
	 */
	public synchronized boolean deleteByObject(Object obj) {
		boolean rtn = false;

		resultOpertion.init();
		Field[] fields = obj.getClass().getDeclaredFields();
		ResultObject ro = null;
		for (Field f : fields) {

			Annotation[] annotations = f.getAnnotations();

			// Only fields with exactly one annotation are considered, so a pk Column next to any
			// other annotation is skipped.
			if (annotations.length == 1) {
				if (annotations[0] instanceof Column) {
					Column col = (Column) annotations[0];
					if (col.pk() && !col.ignore() && !col.name().isEmpty()) {
						ro = new ResultObject();
						ro.setColumnName(col.name());
						ro.setType(f.getType());
						try {
							// Private fields must be made accessible before the key value can be
							// read.
							f.setAccessible(true);
							ro.setValue(f.get(obj));
							f.setAccessible(false);
						} catch (IllegalAccessException exc) {
							String msg = "OperacionBD delete -> f.get(type): " + exc.getMessage();

							resultOpertion.setDescripcion(msg);
							resultOpertion.setSeveridad(Severidad.ERROR);
							Log.error(msg);
							return false;
						}

						// The first field that qualifies as a key decides the delete. Other pk
						// fields are not combined with it.
						break;
					}
				}
			}
		}

		// A key field whose value is null is treated the same as a missing key.
		if (ro != null && ro.getValue() != null) {
			String table;
			// Without a Table annotation the simple class name is used, so class Cliente maps to
			// table Cliente.
			Table annotation = obj.getClass().getAnnotation(Table.class);

			if (annotation != null) {
				table = annotation.name();
			} else {
				table = obj.getClass().getSimpleName();
			}

			rtn = delete(table, ro.getColumnName(), ro.getValue(), ro.getType());

		} else {

			// A fresh ResultOperation replaces the current one before the error is stored.
			resultOpertion = new ResultOperation();
			resultOpertion.setResult(Severidad.ERROR, "No se pudo obtener el ID para eliminar el registro.");
		}

		return rtn;
	}

	/**
	 * 
	 * Borra el registro con el ID especificado de la tabla. Se eliminan los
	 * registros en base al contenido de la columna y se pasa como número
	 * entero.
	 * 
	 * @param table
	 *            Nombre de la tabla
	 * @param column
	 *            Nombre de la columna
	 * @param id
	 *            ID del registro a borrar
	 * @return Retorna <b>true</b> si se eliminó el registro. Caso contrario
	 *         <b>false</b>.
	 */
	public synchronized boolean delete(String table, String column, Long id) {

		resultOpertion.init();
		// Table and column are appended as given. Only the value is bound as a parameter.
		StringBuilder query = new StringBuilder();
		query.append("delete from ");
		query.append(table);
		query.append(" ");
		query.append("where ");
		query.append(column);
		query.append(" = ?;");
		// QUERY is cleared and this method does not set it again, so printQuery prints null after
		// a delete.
		dataQuery = null;
		QUERY = null;

		int val = -1;

		PreparedStatement pstmt = conn.getPreparedStatement(query.toString());
		// The resource may be null. In that case setLong throws inside the try, that exception is
		// caught below, and there is nothing to close.
		try (pstmt) {
			pstmt.setLong(1, id);

			val = pstmt.executeUpdate();
		} catch (SQLException exc) {
			val = -1;
			String msg = "OperacionBD delete: " + exc.getMessage();
			resultOpertion.setDescripcion(msg);
			resultOpertion.setSeveridad(Severidad.ERROR);
			Log.error(msg);

		} catch (Exception exc) {
			val = -1;
			String msg = "OperacionBD delete: " + exc.getMessage();
			resultOpertion.setDescripcion(msg);
			resultOpertion.setSeveridad(Severidad.ERROR);
			Log.error(msg);
		}

		// executeUpdate returns the number of affected rows. Deleting a row that does not exist
		// gives 0, which returns false without an error being recorded here.
		boolean rtn = val > 0;

		if (rtn)
			resultOpertion.setResult(Severidad.OK, "Registro borrado correctamente.");

		return rtn;
	}

	/**
	 * 
	 * Borra el registro con el ID especificado de la tabla. Se eliminan los
	 * registros en base al contenido de la columna y se pasa como el tipo de
	 * clase.
	 * 
	 * @param table
	 *            Nombre de la tabla
	 * @param column
	 *            Nombre de la columna
	 * @param id
	 *            ID del registro a borrar
	 * @param fType
	 *            Tipo de la columna a borrar
	 * @return <b>true</b> se eliminó el registro. <b>false</b> no se eliminó el
	 *         registro.
	 */
	public synchronized boolean delete(String table, String column, Object id, Class<?> fType) {

		boolean rtn = false;
		int val = -1;

		// Long keys go through the Long overload, which binds with setLong. Every other type is
		// bound through setValueStatement.
		if (fType == Long.class) {
			rtn = delete(table, column, (Long) id);
		} else {

			StringBuilder query = new StringBuilder();
			query.append("delete from ");
			query.append(table);
			query.append(" ");
			query.append("where ");
			query.append(column);
			query.append(" = ?;");
			dataQuery = null;
			QUERY = null;

			resultOpertion.init();

			PreparedStatement pstmt = conn.getPreparedStatement(query.toString());
			// Binding happens before the try. Binding errors are recorded by setValueStatement
			// itself, and the update still runs.
			setValueStatement(pstmt, fType, id, 1);

			try (pstmt) {

				val = pstmt.executeUpdate();
			} catch (SQLException exc) {
				val = -1;
				String msg = "OperacionBD delete: " + exc.getMessage();
				resultOpertion.setDescripcion(msg);
				resultOpertion.setSeveridad(Severidad.ERROR);
				Log.error(msg);

			} catch (Exception exc) {
				val = -1;
				String msg = "OperacionBD delete: " + exc.getMessage();
				resultOpertion.setDescripcion(msg);
				resultOpertion.setSeveridad(Severidad.ERROR);
				Log.error(msg);
			}

			rtn = val > 0;

			if (rtn)
				resultOpertion.setResult(Severidad.OK, "Registro borrado correctamente.");
		}

		return rtn;
	}

	/**
	 * Método usado para guardar y actualizar registros, usando la información
	 * recibida del <b>objeto</b> enviado como parámetro.
	 * 
	 * @param obj
	 *            Objeto que posee los datos que se almacenarán.
	 * @return <b>true</b> favorable, <b>false</b> si hubo un error.
	 */
	public synchronized boolean save(Object obj) {

		// Fields are scanned in declaration order. values gathers the columns used in the
		// statement, in the order their placeholders will be bound.
		Set<Class<?>> WRAPPER_TYPES = WrapperType.getWrapperTypes();
		int indexID = 0;
		// Becomes false when a pk field holds a non-null value, which turns the statement into an
		// update.
		boolean insert = true;
		List<ResultObject> values = new ArrayList<>();
		int id = -1;
		String nameColumnID = null;

		int index = 0;
		for (Field f : obj.getClass().getDeclaredFields()) {

			Annotation[] annotations = f.getAnnotations();

			String column = null;
			Object value = null;
			boolean isPK = false;
			boolean classJoin = false;
			boolean cont = true;
			boolean ann = false;

			for (int i = 0, cf = annotations.length; i < cf; i++) {
				if (annotations[i] instanceof Column) {
					ann = true;
					Column col = (Column) annotations[i];

					// A Column marked ignore, or with an empty name, excludes the field.
					cont = !col.ignore() && !col.name().isEmpty();

					if (cont) {
						// For an fk column on a non-wrapper field, the value is taken from the
						// referenced object's field named by id_fk, matched ignoring case. If the
						// field type is a wrapper, or the referenced object is null, classJoin
						// stays false and the field is left out.
						if (col.fk()) {
							String kf = col.id_fk();

							if (!WRAPPER_TYPES.contains(f.getType())) {
								Object obj_kf = getValueField(f, obj);

								if (obj_kf != null) {
									Field[] fields_cf = obj_kf.getClass().getDeclaredFields();
									for (Field fd : fields_cf) {
										if (fd.getName().equalsIgnoreCase(kf)) {
											classJoin = true;
											value = getValueField(fd, obj_kf);
											break;
										}
									}
									// En caso de no obtener el valor del
									// atributo con anotación FK
									if (value == null) {
										String msg = "OperacionBD: No se pudo obtener el valor de la clave forenea";
										resultOpertion.setDescripcion(msg);
										resultOpertion.setSeveridad(Severidad.ERROR);
										Log.error(msg);
										return false;
									}
								}
							}
							cont = classJoin;
						}
						column = col.name();
						isPK = col.pk();
					}
				}
			}

			// A field without a Column annotation is still mapped, using its own name as the
			// column.
			if (!ann)
				column = f.getName();

			if (cont) {

				if (!classJoin)
					value = getValueField(f, obj);

				boolean add = true;
				if (isPK) {
					nameColumnID = f.getName();
					// indexID is the 1-based position of the key among the columns added so far.
					// For example, two columns added before the key give 3. It is used to read the
					// generated key.
					indexID = index + 1;
					insert = (value == null) ? true : false;
				}

				// Uses insert as it stands at this field. Null values are dropped while insert is
				// true, so a null in a field declared before a non-null key is still dropped.
				if (insert)
					add = (value != null) ? true : false;

				if (add) {
					Class<?> rType = f.getType();
					ResultObject ro = new ResultObject();
					ro.setValue(value);
					ro.setType(rType);
					ro.setColumnName(column);
					ro.setPK(isPK);
					values.add(ro);
					// index counts only added columns, so it stays aligned with placeholder
					// positions.
					index++;
				}
			}
		}

		// If no pk field was found, insert stays true and an insert is built.
		String oper = (insert) ? "insert into " : "update ";
		StringBuilder query = new StringBuilder();
		query.append(oper);

		String table;
		Table annotation = obj.getClass().getAnnotation(Table.class);

		if (annotation != null) {
			table = annotation.name();
		} else {
			table = obj.getClass().getSimpleName();
		}
		query.append(table);

		if (insert) {
			query.append(" (");
			for (ResultObject ro : values) {
				query.append(ro.getColumnName());
				query.append(",");
			}
			// Removes the trailing comma. This assumes at least one column was added.
			query.setLength(query.length() - 1);

			query.append(") values (");
			for (ResultObject ro : values) {
				if (ro.getValue() != null)
					query.append("?");
				else
					query.append("null");
				query.append(",");
			}
			query.setLength(query.length() - 1);
			query.append(");");

		} else {
			String cond = null;

			// The pk column becomes the where condition and is left out of the set list. If there
			// are several pk fields, the last one is used.
			query.append(" set ");
			for (ResultObject ro : values) {

				if (ro.isPK()) {
					cond = ro.getColumnName();
				} else {
					query.append(ro.getColumnName());
					query.append(" =?");
					query.append(",");
				}
			}
			// Removes the trailing comma after the last set column. This assumes at least one
			// non-key column.
			query.setLength(query.length() - 1);

			query.append(" where ");
			query.append(cond);
			query.append(" = ?;");
		}

		// Placeholders are numbered from 1. Non-key values come first, in field order, and the key
		// comes last, matching "set ... where key = ?".
		index = 1;
		dataQuery = null;
		QUERY = null;
		PreparedStatement pstmt = conn.getPreparedStatementID(query.toString());
		ResultObject roPK = null;
		for (ResultObject ro : values) {
			if (ro.isPK()) {
				roPK = ro;
				continue;
			}

			setValueStatement(pstmt, ro.getType(), ro.getValue(), index);
			index++;
		}

		// On an insert with a null key the key is not in values, so nothing is bound here. On an
		// update it fills the last placeholder.
		if (roPK != null)
			setValueStatement(pstmt, roPK.getType(), roPK.getValue(), index);

		try {
			if (insert) {
				id = executePSWithID(pstmt, indexID);
			} else {
				// An update that matches no row yields -1, so save returns false.
				id = execute(pstmt) ? 0 : -1;
			}

		} catch (Exception exc) {
			String msg = "OperacionBD execute: " + exc.getMessage();
			resultOpertion.setDescripcion(msg);
			resultOpertion.setSeveridad(Severidad.ERROR);
			Log.error(msg);
		} finally {
			// The connection is closed here whenever closeConn is set, even after a failure.
			if (closeConn)
				closeConn();
		}
		// Writes the generated key back into the entity's key field. The key is read as an int, so
		// a Long field receives it widened; for example, 42 becomes 42L.
		if (id != -1 && insert && nameColumnID != null) {
			try {

				Field field = obj.getClass().getDeclaredField(nameColumnID);
				field.setAccessible(true);
				if (field.getType() == Long.class)
					field.set(obj, (long) id);
				else
					field.set(obj, id);
				field.setAccessible(false);

			} catch (NoSuchFieldException | IllegalAccessException exc) {
				String msg = "OperacionBD error al insertar el ID: " + exc.getMessage();
				resultOpertion.setDescripcion(msg);
				// Failing to write back the key is only a warning, because the row is already
				// stored. Since id is valid, the OK result below then replaces it.
				resultOpertion.setSeveridad(Severidad.WARNING);
				Log.error(msg);
			}
		}

		// An update reports success as 0, so any value other than -1 counts as success. An insert
		// that returns no generated key counts as a failure.
		boolean rtn = id != -1;

		if (rtn) {
			String desc = (insert) ? "Se registró correctamente en la tabla " + table + "."
					: "Se actualizó correctamente en la tabla " + table + ".";
			resultOpertion.setResult(Severidad.OK, desc);
		}

		return rtn;
	}

	/**
	 * Instancia el campo objetivo desde un objeto.
	 * 
	 * @param f
	 *            Atributo al que se desea obtener su valor.
	 * @param obj
	 *            Objeto donde se retornará el atributo.
	 * @return Valor del campo objetivo.
	 */

	private Object getValueField(Field f, Object obj) {
		// Returns null both when the field is null and when reading it fails. Only resultOpertion
		// tells the two cases apart.
		Object value = null;

		// Obtenemos le valor
		try {
			f.setAccessible(true);
			value = f.get(obj);
			f.setAccessible(false);
		} catch (IllegalAccessException exc) {

			String msg = "OperacionBD execute -> f.get(obj): " + exc.getMessage();
			resultOpertion.setDescripcion(msg);
			resultOpertion.setSeveridad(Severidad.ERROR);
			Log.error(msg);
		}

		return value;
	}

	/**
	 * Método usado para especifica los valores del preparedStatement de acuerdo
	 * al tipo de atributo especificado.
	 * 
	 * @param pstmt
	 *            PreparedStatement al que se le asigna el valor.
	 * @param fType
	 *            Tipo de atributo.
	 * @param value
	 *            Valor al cual se le asignará al parámetro.
	 * @param index
	 *            Indice del parámetro.
	 */
	private void setValueStatement(PreparedStatement pstmt, Class<?> fType, Object value, int index) {

		try {
			if (value != null) {
				// Types are compared exactly, so primitive field types such as int fall through to
				// setObject.
				if (fType == String.class)
					pstmt.setString(index, (String) value);
				else if (fType == Integer.class)
					pstmt.setInt(index, (Integer) value);
				else if (fType == Long.class)
					pstmt.setLong(index, (Long) value);
				else if (fType == Boolean.class)
					pstmt.setBoolean(index, (Boolean) value);
				else if (fType == Double.class)
					pstmt.setDouble(index, (Double) value);
				else if (fType == Float.class)
					pstmt.setFloat(index, (Float) value);
				else if (fType == Date.class) {
					// The value is bound as an SQL DATE, so the time of day is not stored.
					// ResultData reads it back with getTimestamp.
					java.util.Date utilDate = (java.util.Date) value;
					if (utilDate != null) {
						java.sql.Date sqlDate = new java.sql.Date(utilDate.getTime());
						pstmt.setDate(index, sqlDate);
					}
				} else
					pstmt.setObject(index, value);
			} else {
				// Null values are bound as SQL NULL instead of being skipped, which keeps
				// placeholder positions aligned.
				pstmt.setNull(index, Types.NULL);
			}
		} catch (SQLException exc) {
			// Errors are recorded but not rethrown, so the caller goes on to execute the
			// statement.
			String msg = "OperacionBD setValueStatement: " + exc.getMessage();
			resultOpertion.setDescripcion(msg);
			resultOpertion.setSeveridad(Severidad.ERROR);
			Log.error(msg);

		} catch (Exception exc) {
			String msg = "OperacionBD setValueStatement: " + exc.getMessage();
			resultOpertion.setDescripcion(msg);
			resultOpertion.setSeveridad(Severidad.ERROR);
			Log.error(msg);
		}
	}

	// ============================ BLOQUE - EXECUTES ================ //

	/**
	 * Ejecuta el comando enviado como parámetro. Si la operación fue correcta
	 * y está activo el cierre de conexión, se cierra la conexión.
	 * 
	 * @return Boolean Retorna <b>false</b> si hubo error al tratar de ejecutar
	 *         el comando
	 */
	public synchronized boolean execute(String query) {
		QUERY = query;
		boolean rtn = conn.execute(query);

		// After a success with closeConn set, the connection is closed. In every other case,
		// including a success with closeConn off, the connection's result replaces this one.
		if (conn.getResultOperacion().getSeveridad() == Severidad.OK && closeConn) {
			if (closeConn)
				conn.cerrarConexion();
		} else {
			resultOpertion = conn.getResultOperacion();
		}
		return rtn;

	}

	/**
	 * Ejecuta el PreparedStatement enviado como parámetro
	 * 
	 * @return Retorna <b>true</b> si se afectó al menos un registro,
	 *         <b>false</b> en caso contrario o si hubo error al tratar de
	 *         ejecutar el comando.
	 */
	public synchronized boolean execute(PreparedStatement pstmt) {
		boolean rtn = false;

		try {
			// This method does not close the connection. save does that in its own finally block.
			rtn = pstmt.executeUpdate() > 0;
			String statementText = pstmt.toString();
			// Keeps the text after the first ": " of the driver's toString. If that marker is
			// absent, indexOf gives -1 and the substring starts at 1, so only the first character
			// is dropped.
			QUERY = statementText.substring(statementText.indexOf(": ") + 2);
		} catch (SQLException exc) {
			String msg = "SQLException executePS [" + QUERY + "]: " + exc.getMessage();
			resultOpertion.setDescripcion(msg);
			resultOpertion.setSeveridad(Severidad.ERROR);
			Log.error(msg);
		}
		return rtn;
	}

	/**
	 * Ejecuta el PreparedStatement enviado como parámetro y obtenemos el ID del
	 * objeto ejecutado.
	 * 
	 * @param pstmt
	 *            Preparared Statement
	 * @param indexID
	 *            Columna a obtener.
	 * @return Indice <b>> 0 </b> si se logró registrar el ID. <b>-1</b> si
	 *         hubo algún error.
	 */
	public synchronized int executePSWithID(PreparedStatement pstmt, int indexID) {
		int id = -1;
		ResultSet rs;
		try {
			pstmt.executeUpdate();
			rs = pstmt.getGeneratedKeys();
			// indexID is a 1-based column of the generated-keys result. If several rows come back,
			// the last one wins. If none come back, id stays -1.
			while (rs.next())
				id = rs.getInt(indexID);

			rs.close();
			String statementText = pstmt.toString();
			QUERY = statementText.substring(statementText.indexOf(": ") + 2);
		} catch (SQLException exc) {
			String msg = "SQLException executePSWithID [" + QUERY + "]: " + exc.getMessage();
			resultOpertion.setDescripcion(msg);
			resultOpertion.setSeveridad(Severidad.ERROR);
			Log.error(msg);
		}
		return id;
	}

	/**
	 * Ejecuta un bloque de querys que estan contenidos en un Array de Strings.
	 *
	 * @param query
	 *            Querys que se ejecutaran. Por defecto, a lo mínimo debe tener
	 *            <b>1</b> de tamaño.
	 * @return Retorna <b>false</b> si hubo error al ejecutar algún comando del
	 *         bloque.
	 */
	public synchronized boolean groupExecute(String[] query) {
		// An empty array returns false. The method returns the result of the last query it ran and
		// stops at the first error, so the remaining queries do not run. When closeConn is set,
		// execute closes the connection after each successful query.
		boolean rtn = query.length > 0;

		for (String q : query) {

			rtn = execute(q);
			if (resultOpertion.getSeveridad() == Severidad.ERROR) {
				System.err.println("Error al intentar ejectuar [" + q + "]");
				break;
			}
		}

		return rtn;
	}

	// =============================================================== //

	public void printQuery() {
		System.out.println(this.QUERY);
	}

	public void printDataQuery() {
		System.out.println(this.dataQuery);
	}

	public ResultOperation getResultOpertion() {
		return this.resultOpertion;
	}

	public void closeConn() {
		conn.cerrarConexion();
	}

	public void closeConnAfterExe(boolean c) {
		this.closeConn = c;
	}
}
