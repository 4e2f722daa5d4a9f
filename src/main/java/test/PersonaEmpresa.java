/*
 * Link entity for table personaempresa. The tests expect IDEmpresa and IDPersona to be loaded as
 * full Empresa and Persona objects, including the Persona's own TipoDocumento.
 */
package test;

import com.telnolix.db.entity.Column;
import com.telnolix.db.entity.Table;

@Table(name = "personaempresa")
public class PersonaEmpresa {

    @Column(name = "ID", pk = true)
    private Integer id;

    @Column(name = "IDEmpresa", fk = true)
    private Empresa empresa;

    @Column(name = "IDPersona", fk = true)
    private Persona persona;

    public Empresa getEmpresa() {
        return empresa;
    }

    public Persona getPersona() {
        return persona;
    }
}
