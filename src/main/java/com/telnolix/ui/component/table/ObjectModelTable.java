package com.telnolix.ui.component.table;

/**
 * Fila de una tabla que devuelve IModelTableCustom.getValueObject en lugar de la lista generica.
 */
public class ObjectModelTable {
}
