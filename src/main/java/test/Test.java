/*
 * Manual driver for the database library. It configures a Connection, either in code through
 * DataConnection or from a properties file, registers Sexo as a wrapper type and tests the
 * connection. It then has ResultData map query rows onto Empresa, PersonaEmpresa or Usuario
 * objects and prints selected fields.
 */
package test;

import com.telnolix.common.logger.Log;
import com.telnolix.common.type.Sexo;
import com.telnolix.db.connection.Connection;
import com.telnolix.db.connection.DataConnection;
import com.telnolix.db.result.ExecuteQuery;
import com.telnolix.db.result.ResultData;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class Test {

    public static void main(String[] args) {
        // Only prueba3 runs, so prueba1 and prueba2 execute only if main is changed to call them.
        prueba3();
    }

    public static void prueba3() {
        DataConnection dc = new DataConnection();
        dc.setDBName("ceci_admin");
        Connection conn = new Connection(dc);
        // Each test registers Sexo on the connection before testConnection and before any
        // ResultData is built from it.
        conn.addWrapperType(Sexo.class);
        conn.testConnection();

        ResultData<Empresa> rd = new ResultData<>(Empresa.class, conn);
        List<Empresa> le = rd.getDataListAll("ID", "RazonSocial");

        for (Empresa e : le) {
            System.out.println(e.getID() + " " + e.getRazonSocial() + " " + e.getNumeroDocumento());
        }
    }

    public static void prueba1() {
        DataConnection dc = new DataConnection();
        dc.setDBName("occupationalmedicine");
        Connection conn = new Connection(dc);
        conn.addWrapperType(Sexo.class);
        conn.testConnection();

        ResultData<PersonaEmpresa> rd = new ResultData<>(PersonaEmpresa.class, conn);
        // The single placeholder is bound to 1. The query joins personaempresa to empresa and to
        // persona with tipodocumento, so the next two lines can read the nested Persona,
        // TipoDocumento and Empresa objects.
        PersonaEmpresa persona = rd.get("select * from (personaempresa inner join empresa on personaempresa.idempresa = empresa.id ) inner join (persona inner join tipodocumento on persona.tipodocumento = tipodocumento.id) on personaempresa.idpersona = persona.id where  personaempresa.id=?;", 1);
        System.out.println(persona.getPersona().getTipoDocumento().getDescripcion());
        System.out.println(persona.getEmpresa().getRazonSocial());
    }

    public static void prueba2() {

        System.out.println("Prueba DB");

        File file = new File("config/configdb.properties");
        System.out.println(file.exists());

        Connection conn = new Connection(file);
        conn.addWrapperType(Sexo.class);

        conn.testConnection();
        ExecuteQuery oper = new ExecuteQuery(conn);
        // With close-after-execute turned off, the connection is shared by both prepared
        // statements below and is closed once in the finally block.
        oper.closeConnAfterExe(false);
        try {
            ResultData<Usuario> us = new ResultData<>(Usuario.class, conn);

            PreparedStatement pstmt = conn.getPreparedStatement("select * from usuario where id = ?;");
            pstmt.setInt(1, 1);
            Usuario obj2 = us.getResult(pstmt);

            System.out.println("\nSegunda prueba");
            oper.printQuery();
            // The user is printed only when isRowData reports that the previous query returned a
            // row.
            if (us.isRowData()) {
                System.out.println(obj2.getNombre() + " " + obj2.getID());
            }
            
            PreparedStatement pstmt2 = conn.getPreparedStatement("select * from usuario where id > ?;");
            pstmt2.setInt(1, 1);
            // The bound value 1 makes this query select every user whose id is greater than 1.
            List<Usuario> lUser = us.getDataList(pstmt2);
            
            for (Usuario u : lUser) {
                System.out.println(u.getNombre() + "___");
            }
        } catch (SQLException ex) {
            Log.error("Error prueba2: " + ex.getMessage());
        } finally {
            oper.closeConn();
        }
    }

    private static String getRandomString() {
        String theAlphaNumericS;
        StringBuilder builder;
        // The pool holds 62 characters: 26 lower-case letters, 26 upper-case letters and 10
        // digits.
        theAlphaNumericS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        //create the StringBuilder
        builder = new StringBuilder(10);
        for (int m = 0; m < 10; m++) {
            // pick a random character index
            int myindex = (int) (theAlphaNumericS.length() * Math.random());
            // Math.random() lies in [0, 1), so the index stays within 0 to 61. For example, 0.5
            // gives 31, which selects 'F'.
            builder.append(theAlphaNumericS.charAt(myindex));
        }
        return builder.toString();
    }
    
}
