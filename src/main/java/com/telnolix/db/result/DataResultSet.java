package com.telnolix.db.result;

/**
 * Dato de una columna leida de un ResultSet: columna, tabla, valor y tipo.
 */
public class DataResultSet {

	/**
	 * Each instance holds one non-null column value of a single row, with the table name the
	 * metadata reports for it.
	 */
	private String columnName;
	private String tableName;
	private Object object;
	private Class<?> type;

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public void setType(Class<?> type) {
		this.type = type;
	}
}
