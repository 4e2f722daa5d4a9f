/*
 * Entity mapped to table empresa. Each annotated private field takes the column named in its
 * @Column, and ID is the primary key.
 */
package test;

import com.telnolix.db.entity.Column;
import com.telnolix.db.entity.Table;

@Table(name = "empresa")
public class Empresa {

    @Column(name = "ID", pk = true)
    private Integer id;

    @Column(name = "RazonSocial")
    private String razonSocial;

    @Column(name = "NumeroDocumento")
    private String numeroDocumento;

    /**
     * There are no setters; the tests expect the library to fill these fields directly.
     */
    public Integer getID() {
        return id;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }
}
