package com.telnolix.util;

import com.telnolix.util.exception.ImageException;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Clase que contiene Utilidades para manejar carpetas de imagenes.
 * 
 * Metodo: <code>init</code> Permite inicializar la clase para un mejor
 * funcionamiento, tener en cuenta que estos metodos son necesarios ejecutarlos.
 * 
 * Metodos de set: el nombre de la raiz del proyecto no es necesario enviar con
 * el caracter "/".
 * 
 * Metodo: <code>getIcon</code> Este metodo ayuda a obtener un <em>Icono</em>
 * (imagen pequeña) de la carpeta icon. Ejemplo: String direccion =
 * "esc/ico/settings.png";
 * 
 *
 */
public class Image {

	/**
	 * Defaults to "icon" until setRoot is called.
	 */
	private static String root = "icon";

	/**
	 * Stays null until setClass; getImagen throws until then.
	 */
	private static Class clazz = null;

	// Las rutas de recursos siempre usan '/' como separador
	private static final String SEPARADOR = "/";

	/**
	 * @param c Clase de referencia a donde se mostrara la imagen
	 * @param r Carpeta raiz del proyecto.
	 * @throws ImageException si la clase es null o la raiz esta vacia
	 */
	public static void init(Class c, String r) throws ImageException {
		// setClass runs first, so a null class throws before root is changed.
		setClass(c);
		setRoot(r);
	}

	/**
	 * Establecer la clase de uso donde se enviara la imagen que tiene que ser
	 * invocado y mostrado.
	 * 
	 * @param c Clase en la cual se muestra la imagen
	 * @throws ImageException si la clase es null
	 */
	public static void setClass(Class c) throws ImageException {
		if (c != null) {
			clazz = c;
		} else {
			throw new ImageException("Class de referencia null");
		}
	}

	/**
	 * Establecer la carpeta raiz de donde se obtendran los iconos, indicar el nombre de la carpeta que contiene las imagenes
	 * 
	 * @param r Carpeta raiz de las imagenes
	 * @throws ImageException si la raiz es null o esta vacia
	 */
	public static void setRoot(String r) throws ImageException {
		if (r != null && !r.trim().isEmpty()) {
			int l = r.length();

			// Validar si la raiz termina con '/' o
			// '\' se remueve el uttimo caracter
			if (r.charAt(l - 1) == '/' || r.charAt(l - 1) == '\\') {
				r = r.substring(0, l - 1);
			}

			root = r;
		} else {
			throw new ImageException("Ingrese la raiz de la carpeta");
		}
	}

	/**
	 * @return Retornar la raiz del proyecto de las imágenes
	 */
	public static String getRoot() {
		return root;
	}

	/**
	 * @param ico Nombre del icono que se mostrara de la carpeta icon
	 * @return ImageIcon Retorna la imagen icono
	 * @throws ImageException si no se establecio la clase de referencia
	 */
	public static ImageIcon getIcon(String ico) throws ImageException {

		// Class.getResource resolves a path without a leading "/" against clazz's package, so root
		// is relative to that package unless it starts with "/".
		String dir_ico = root + SEPARADOR + ico;

		return getImagen(dir_ico);
	}

	/**
	 * Obtener una imagen desde un directorio raiz como un archivo ubicado entro del
	 * proyecto
	 * 
	 * @param dir Directorio que contiene la imagen
	 * @return image Retorna la imagen en caso este
	 * @throws ImageException si no se establecio la clase de referencia
	 */
	public static ImageIcon getImagen(String dir) throws ImageException {

		ImageIcon ii = null;
		if (clazz != null) {
			URL url = clazz.getResource(dir);
			// A missing resource returns null rather than throwing.
			if (url != null) {

				try {
					ii = new ImageIcon(url);
				} catch (NullPointerException exc) {
					throw new ImageException("Error!! Imagen no encontrado: " + exc);
				}
			}
		} else {
			throw new ImageException("No se pudo obtener la clase.");
		}
		return ii;
	}

}
