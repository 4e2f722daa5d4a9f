package com.telnolix.common.result;

/**
 * Valor de una columna que se guarda o se borra: nombre, tipo Java, valor y si es clave primaria.
 */
public class ResultObject {

  private String columnName;
  private Class<?> type;
  /**
   * Stored as Object; nothing here checks that its runtime class matches type.
   */
  private Object value;
  private boolean pk;

  public String getColumnName() {
    return columnName;
  }
  public void setColumnName(String columnName) {
    this.columnName = columnName;
  }
  public Class<?> getType() {
    return type;
  }
  public void setType(Class<?> type) {
    this.type = type;
  }
  public Object getValue() {
    return value;
  }
  public void setValue(Object value) {
    this.value = value;
  }
  public boolean isPK() {
    return pk;
  }
  public void setPK(boolean pk) {
    this.pk = pk;
  }
}
