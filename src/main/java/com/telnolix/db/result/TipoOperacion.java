/*
 * Lists the two write operations, each carrying its own name as description.
 */
package com.telnolix.db.result;

public enum TipoOperacion {
	INSERT("INSERT"), UPDATE("UPDATE");
	private String descripcion;

	private TipoOperacion(String desc) {
		descripcion = desc;
	}

	public String getDescripcion() {
		return descripcion;
	}

}
