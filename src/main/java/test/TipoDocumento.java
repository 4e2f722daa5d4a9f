/*
 * Entity for table tipodocumento, a lookup of ID and Descripcion that Persona reaches through its
 * foreign key.
 */
package test;

import com.telnolix.db.entity.Column;
import com.telnolix.db.entity.Table;

@Table(name = "tipodocumento")
public class TipoDocumento {

    @Column(name = "ID", pk = true)
    private Integer id;

    @Column(name = "Descripcion")
    private String descripcion;

    public String getDescripcion() {
        return descripcion;
    }
}
