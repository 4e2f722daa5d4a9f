/*
 * Entity for table persona. Its TipoDocumento column is a foreign key, loaded as a whole
 * TipoDocumento object rather than as its id.
 */
package test;

import com.telnolix.db.entity.Column;
import com.telnolix.db.entity.Table;

@Table(name = "persona")
public class Persona {

    @Column(name = "ID", pk = true)
    private Integer id;

    @Column(name = "TipoDocumento", fk = true)
    private TipoDocumento tipoDocumento;

    public TipoDocumento getTipoDocumento() {
        return tipoDocumento;
    }
}
