package com.telnolix.util;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class LayoutPanel {
	
	
	/**
	 * 
	 * @param gridx La ubicación horizontal del componente. El extremo izquierdo más alto tiene coordenadas gridx = 0.
	 * @param gridy La ubicación vertical del componente. La parte superior más alta tiene coordenadas gridy = 0.
	 * @param gridwidth El número de celdas en una fila para el componente. Valor predeterminado: 1.
	 * @param gridheight El número de celdas en una columna para el componente. Valor predeterminado: 1.
	 * @param fill El comportamiento del redimensionamiento que utiliza la posición del componente.
	 * @param anchor define dónde colocar el componente dentro de su área de visualización, si el tamaño preferido del componente es menor que su área de pantalla.
	 * @param espacioArr define el borde de la parte superior.
	 * @param espacioDer define el borde de la parte derecha .
	 * @param espacioAbajo define el borde de la parte inferior.
	 * @param espacioIzq define el borde de la parte izquierda.
	 * @param wx especifica la forma de distribuir el espacio adicional horizontal, 
	 * 			que ocurre cuando el contenedor es más grande que sus componentes 
	 * @param wy especifica cómo distribuir el espacio vertical adicional.
	 * @return GridBagConstraints parametro de layout.
	 */
	public static GridBagConstraints constantePane(int gridx,int gridy, int gridwidth, int gridheight, int fill, int anchor, int espacioArr, int espacioDer, int espacioAbajo, int espacioIzq, float wx, float wy) {
		
		// A new object on every call, so callers can modify it without affecting other components.
		GridBagConstraints constanteP = new GridBagConstraints();
		// Insets takes top, left, bottom, right, while the parameters come in top, right, bottom,
		// left order, so espacioIzq and espacioDer are swapped into place here.
		constanteP.insets = new Insets(espacioArr, espacioIzq, espacioAbajo, espacioDer);
		constanteP.gridx = gridx;
		constanteP.gridy = gridy;
		constanteP.gridwidth = gridwidth;
		constanteP.gridheight = gridheight;
		constanteP.fill = fill;
		constanteP.anchor = anchor;
		// The float weights are widened to double.
		constanteP.weightx = wx;
		constanteP.weighty = wy;
		return constanteP;
	}
}
