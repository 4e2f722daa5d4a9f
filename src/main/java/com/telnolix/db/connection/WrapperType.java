package com.telnolix.db.connection;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Tipos de valor que se leen y se escriben directamente en una columna.
 * Los enum se registran con Connection.addWrapperType.
 */
public class WrapperType {

  /**
   * Shared by all connections; returned directly, so changes through getWrapperEnum affect every
   * caller.
   */
  private static final Set<Class<?>> WRAPPER_ENUM = new HashSet<>();

  private WrapperType(){
  }

  public static Set<Class<?>> getWrapperEnum(){
    return WRAPPER_ENUM;
  }

  public static Set<Class<?>> getWrapperTypes(){
    // A fresh set on each call, so changing it does not alter the built-in list.
    Set<Class<?>> types = new HashSet<>( Arrays.asList( String.class, Integer.class, Long.class,
        Boolean.class, Double.class, Float.class, Date.class ) );
    types.addAll( WRAPPER_ENUM );
    return types;
  }

  /**
   * @param typeName nombre del tipo de la columna (ResultSetMetaData.getColumnTypeName)
   * @return tipo Java de la columna
   */
  public static Class<?> getTypesBD( String typeName ){
    // Only the first word is matched, case-insensitive, e.g. "int unsigned" gives Integer.
    // Unlisted names such as BLOB give Object, and a null typeName throws.
    switch ( typeName.split( " " )[0].toUpperCase() ) {
      case "CHAR": case "VARCHAR": case "TEXT": case "LONGTEXT":
        return String.class;
      case "TINYINT": case "SMALLINT": case "MEDIUMINT": case "INT": case "INTEGER":
        return Integer.class;
      case "BIGINT":
        return Long.class;
      case "BIT": case "BOOLEAN":
        return Boolean.class;
      // DECIMAL is read as Double.
      case "DOUBLE": case "DECIMAL":
        return Double.class;
      case "FLOAT":
        return Float.class;
      case "DATE": case "DATETIME": case "TIMESTAMP":
        return Date.class;
      default:
        return Object.class;
    }
  }
}
