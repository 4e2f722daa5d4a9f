/*
 * Wraps one JDBC connection built from a DataConnection, which comes from a constructor,
 * setDataConnection or a properties file read by initConnectionFile. Loading the driver class sets
 * isDriver, and each statement getter then calls initConnection, which reuses or opens the
 * connection before creating the statement. Failures are never thrown: they are logged and written
 * into the shared resultadoOperacion. Its severity is reset to OK at the start of initConnection,
 * execute and cerrarConexion, so callers must read it right after each call. The last Statement
 * and PreparedStatement are kept in fields so cerrarConexion can close them.
 */
package com.telnolix.db.connection;

import com.telnolix.common.logger.Log;
import com.telnolix.common.result.ResultOperation;
import com.telnolix.common.type.Severidad;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class Connection {

  /**
   * Failures overwrite this object instead of throwing, and the resets to OK elsewhere mean it
   * reflects only the latest operation.
   */
  private ResultOperation resultadoOperacion = new ResultOperation(null, Severidad.OK);
  private java.sql.Connection conexion = null;
  private Statement statement = null;
  private PreparedStatement preparedStatement = null;
  /**
   * initConnection attempts a connection only while this is true, and only checkDriver sets it.
   */
  private boolean isDriver = false;
  /**
   * Set true before each open attempt and cleared when the open throws or cerrarConexion runs.
   */
  private boolean isConn = false;
  private DataConnection dataConnection;

  public Connection() {
  }

  public void setDataConnection( DataConnection dConn ){
    // Closing first matters because initConnection reuses any open connection, so without it the
    // next open would keep the old settings.
    cerrarConexion();
    this.dataConnection = dConn;
    isDriver = checkDriver();
  }

  /**
   * dConn must not be null, because checkDriver reads its driver name straight away.
   */
  public Connection( DataConnection dConn ){
    this.dataConnection = dConn;
    isDriver = checkDriver();
  }

  /**
   * If the file is missing or unreadable the error is only recorded, and isDriver stays false, so
   * later getters report an error.
   */
  public Connection( File fileProperties ){
    initConnectionFile( fileProperties );
  }

  public Statement getStatement(){
    initConnection();
    // This check is needed because initConnection reports failure only through resultadoOperacion;
    // when the driver loaded but the open failed, statement was cleared and null comes back.
    if( resultadoOperacion.getSeveridad() == Severidad.OK ){
      try {
        statement = conexion.createStatement( ResultSet.TYPE_FORWARD_ONLY,
            ResultSet.CONCUR_READ_ONLY );
      } catch ( SQLException exc ) {
        String desc = "No se pudo crear statement.\n" + exc;
        // The error is set after cerrarConexion, since cerrarConexion resets severity to OK and
        // would otherwise erase it.
        cerrarConexion();
        resultadoOperacion.setResult( Severidad.ERROR, desc );
        Log.error( desc );
      }
    }
    return statement;
  }

  /**
   * Same flow as getStatement, but sql is precompiled with forward-only, read-only cursors.
   */
  public PreparedStatement getPreparedStatement( String sql ){
    initConnection();
    if( resultadoOperacion.getSeveridad() == Severidad.OK ){
      try {
        preparedStatement = conexion.prepareStatement( sql,
            ResultSet.TYPE_FORWARD_ONLY,
            ResultSet.CONCUR_READ_ONLY );
      } catch ( SQLException exc ) {
        String desc = "No se pudo crear statement.\n" + exc;
        cerrarConexion();
        resultadoOperacion.setResult( Severidad.ERROR, desc );
        Log.error( desc );
      }
    }
    return preparedStatement;
  }

  /**
   * Asks the driver to make generated keys readable through getGeneratedKeys after an insert; the
   * cursor type is left at the driver default.
   */
  public PreparedStatement getPreparedStatementID( String sql ){
    initConnection();
    if( resultadoOperacion.getSeveridad() == Severidad.OK ){
      try {
        preparedStatement = conexion.prepareStatement( sql,
            Statement.RETURN_GENERATED_KEYS );
      } catch ( SQLException exc ) {
        String desc = "No se pudo crear statement.\n" + exc;
        cerrarConexion();
        resultadoOperacion.setResult( Severidad.ERROR, desc );
        Log.error( desc );
      }
    }
    return preparedStatement;
  }

  private void initConnection(){
    if( isDriver ) {
      isConn = true;
      // Resetting to OK here keeps a stale error from an earlier call from blocking this one.
      resultadoOperacion.setSeveridad( Severidad.OK );
      // Both fields are dropped so that a getter whose creation fails does not return the previous
      // call's statement.
      preparedStatement =null;
      statement = null;

      try {
        // Se reutiliza la conexion abierta; solo se abre otra si no hay o ya se cerro
        if( conexion == null || conexion.isClosed() ) {
          conexion = DriverManager.getConnection( dataConnection.getUrl(),
              dataConnection.getUser(),
              dataConnection.getPassword() );
        }

      } catch ( SQLException exc ) {
        isConn = false;
        String desc = "No se pudo establecer conexión con la base de datos.\n" + exc;
        resultadoOperacion.setResult( Severidad.ERROR, desc );
        Log.error( desc );
      }
    } else {
      // With no loaded driver nothing is attempted, and this error is recorded but not logged.
      resultadoOperacion.setResult( Severidad.ERROR,
          "Error para establecer conexion con la BD" );
    }
  }

  /**
   * Carga el driver JDBC configurado y lo registra en el DriverManager
   *
   * @return true si el driver se pudo cargar
   */
  private boolean checkDriver(){
    boolean rtn = true;
    try {
      Class.forName( this.dataConnection.getDriver() );
    } catch ( ClassNotFoundException exc ) {
      rtn = false;
      String desc = "No se puedo cargar el driver.\n" + exc;
      Log.error( desc );
    }
    return rtn;
  }

  /**
   * Missing keys become null through Properties.getProperty; the old connection is closed first so
   * the next open uses the new settings.
   */
  public void initConnectionFile( File fileProperties ){
    if( fileProperties != null ) {
      cerrarConexion();
      Properties properties = new Properties();
      try ( FileInputStream input = new FileInputStream( fileProperties ) ) {
        properties.load( input );
        dataConnection = new DataConnection();
        dataConnection.setMotor( properties.getProperty( "motor" ) );
        dataConnection.setDriver( properties.getProperty( "driver" ) );
        dataConnection.setDir( properties.getProperty( "dir" ) );
        dataConnection.setDBName( properties.getProperty( "dbname" ) );
        dataConnection.setUser( properties.getProperty( "user" ) );
        dataConnection.setPassword( properties.getProperty( "password" ) );

        isDriver = checkDriver();

      } catch ( FileNotFoundException exc ) {
        String desc = "Archivo de configuracion no encontrado:\n" + exc.getMessage();
        resultadoOperacion.setResult( Severidad.ERROR, desc  );
        Log.error( desc );
      } catch ( IOException exc ){
        String desc = "Error en el archivo de configuracion:\n" + exc.getMessage();
        resultadoOperacion.setResult( Severidad.ERROR, desc  );
        Log.error( desc );
      }
    } else {
      String desc = "No esta definido 'null' el archivo de propiedades para la conexion a la BD";
      resultadoOperacion.setResult( Severidad.ERROR, desc  );
      Log.error( desc );
    }
  }

  /**
   * Returns null on SQLException and records the error. Severity is not reset here, so OK can
   * still be the earlier getter's result.
   */
  public ResultSet runQueryPS( PreparedStatement preparedStatement ){
    ResultSet rs = null;
    try {
      rs = preparedStatement.executeQuery();
    } catch( SQLException e ){
      String desc = "Error al preparar la declaracion [" + e.getMessage() + "]";
      resultadoOperacion.setResult( Severidad.ERROR, desc  );
      Log.error( desc );
    }
    return rs;
  }

  /**
   * Returns true only when executeUpdate reports at least one changed row: an UPDATE touching 3
   * rows gives 3 > 0, true, while a statement reporting 0 gives false.
   */
  public boolean execute( String query ){
    boolean rtn = false;
    resultadoOperacion.setSeveridad( Severidad.OK );
    try {

      Statement st = getStatement();
      if( st != null ) {
        rtn = st.executeUpdate( query ) > 0;
      }

    } catch ( SQLException exc ) {
      String msg = "SQLException execute [" + query + "]: " +  exc.getMessage();
      this.resultadoOperacion.setDescripcion( msg );
      this.resultadoOperacion.setSeveridad( Severidad.ERROR );
      Log.error( msg );
    }
    return rtn;
  }

  /**
   * Callers that need to record an error must set it after this call, because severity is reset to
   * OK first; a failure while closing becomes ERROR without being logged.
   */
  public void cerrarConexion(){
    try {
      isConn = false;
      resultadoOperacion.setSeveridad( Severidad.OK );
      if( conexion != null && !conexion.isClosed() ) {
        conexion.close();
      }
      if( statement != null && !statement.isClosed() ) {
        statement.close();
      }
      if( preparedStatement != null && !preparedStatement.isClosed() ) {
        preparedStatement.close();
      }
    } catch ( Exception  exc ) {
      resultadoOperacion.setResult( Severidad.ERROR, "Error al intentar cerrar la conexion de Base de Datos "  );
    }
  }

  /**
   * The password is masked. The second log shows the result of cerrarConexion, not of the open,
   * because cerrarConexion resets the severity. dataConnection must be set before this is called.
   */
  public void testConnection(){
    Log.info( "Motor: " + dataConnection.getMotor() );
    Log.info( "Driver: " + dataConnection.getDriver() );
    Log.info( "Prueba conexion DB [" +
                dataConnection.getDir() + ", " +
                dataConnection.getDbname() + "," +
                dataConnection.getUser() + "," +
                "****" + "]" );
    initConnection();
    Log.info( "Conexion: " + resultadoOperacion.getSeveridad().getDescripcion() );
    cerrarConexion();
    Log.info( "Conexion Cerrada: " + resultadoOperacion.getSeveridad().getDescripcion() );
  }

  /**
   * The type goes into the collection from WrapperType's static getWrapperEnum, not into any state
   * of this Connection.
   */
  public void addWrapperType( Class<?> type ){
    WrapperType.getWrapperEnum().add( type );
  }

  //******************************************************************
  //  G E T T E R S
  //******************************************************************

  public ResultOperation getResultOperacion() {
    // The returned object is the live field, and later calls on this Connection change it in
    // place.
    return resultadoOperacion;
  }

  public DataConnection getDataConexion() {
    return dataConnection;
  }

  public boolean isConn() {
    return isConn;
  }

}
