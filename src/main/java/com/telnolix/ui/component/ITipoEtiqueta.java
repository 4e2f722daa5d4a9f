/*
 * Supplies a color and a title for one kind of label.
 */
package com.telnolix.ui.component;

import java.awt.Color;

public interface ITipoEtiqueta {

    public Color getColor();

    public String getTitle();
}
