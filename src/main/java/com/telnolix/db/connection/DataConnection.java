/*
 * Holds the settings for one JDBC connection and builds its URL from engine, host and database
 * name. The driver class, user and password are only stored here, for whoever opens the
 * connection.
 */
package com.telnolix.db.connection;

/**
 * Datos de conexion a la BD. Por defecto: MySQL/MariaDB en localhost, usuario root sin clave.
 */
public class DataConnection {

  private String motor = "mysql";
  private String driver = "com.mysql.cj.jdbc.Driver";
  private String dir = "localhost";
  private String dbname;
  private String user = "root";
  private String password = "";

  public String getUrl(){
    return "jdbc:" + motor + "://" + dir + "/" + dbname;
  }

  public String getMotor() {
    return motor;
  }
  public void setMotor( String motor ) {
    this.motor = motor;
  }
  public String getDriver() {
    return driver;
  }
  public void setDriver( String driver ) {
    this.driver = driver;
  }
  public String getDir() {
    return dir;
  }
  public void setDir( String dir ) {
    this.dir = dir;
  }
  public String getDbname() {
    return dbname;
  }
  /**
   * The setter is spelled setDBName while the getter is getDbname, so callers must use these exact
   * names.
   */
  public void setDBName( String dbname ) {
    this.dbname = dbname;
  }
  public String getUser() {
    return user;
  }
  public void setUser( String user ) {
    this.user = user;
  }
  public String getPassword() {
    return password;
  }
  public void setPassword( String password ) {
    this.password = password;
  }
}
