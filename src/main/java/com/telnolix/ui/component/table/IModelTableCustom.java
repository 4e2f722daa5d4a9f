package com.telnolix.ui.component.table;

import java.util.LinkedList;
import java.util.List;

/**
 * Typed over the row element E. getListData returns a LinkedList rather than a List, so every
 * implementation must hold or build that concrete type.
 */
public interface IModelTableCustom<E> {

	public Class[] getColumnClass();

	public String[] getColumnName();

	public LinkedList<E> getListData();

	/**
	 * Este metodo devuelve el valor del campo
	 *
	 * @param rowIndex
	 * @param columnIndex
	 *
	 */
	public Object getValueAt(int rowIndex, int columnIndex);

	/**
	 * Este metodo es para editar un objeto de la lista que es necesario pasar el
	 * objetos a editar y la fila en donde estaba ese objeto
	 *
	 *
	 * @param od
	 * @param rowIndex
	 */
	public void editObject(E od, int rowIndex);

	/**
	 * Overloads of getColumnClass and getColumnName follow: the no-argument forms return arrays,
	 * these take one index.
	 */
	public int getCountCoulumn();

	public Class getColumnClass(int columnIndex);

	public String getColumnName(int column);

	public void setValueAt(Object aValue, int rowIndex, int columnIndex);
        
        public E getValue(int rowIndex);

	/**
	 * esta metodo es igual al metodo getListData solo que en lugar de devolver la
	 * lista genérica, esta devuelve una lista de ObjectModelTable
	 */
	public List<ObjectModelTable> getValueObject();

	public int[] getWidthCell();
}
