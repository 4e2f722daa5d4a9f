/*
 * Entity for table usuario, with primary key ID and Nombre, both read through getters only.
 */
package test;

import com.telnolix.db.entity.Column;
import com.telnolix.db.entity.Table;

@Table(name = "usuario")
public class Usuario {

    @Column(name = "ID", pk = true)
    private Integer id;

    @Column(name = "Nombre")
    private String nombre;

    public Integer getID() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }
}
