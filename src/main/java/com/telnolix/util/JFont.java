/*
 * Loads a TrueType font by name and scales it to a size and style. It tries a classpath resource
 * first, then a file path. The instance keeps a default directory, name, size and style, and the
 * shorter getFont overloads fill in these defaults before calling getFont(String, float, int). A
 * load failure is printed, and the result is then null.
 */
package com.telnolix.util;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class JFont {
	
	private String directory = "font/";
	
	private String name = "Segoe UI";
	private float size = 12.0f;
	private int style = Font.PLAIN;
	
	public JFont() {
	}
	
	public JFont(String name) {
		this.name = name;
	}
	
	public JFont(String name, float size) {
		this.name = name;
		this.size = size;
	}
	
	public JFont(String directory, String name, float size) {
		this.name = name;
		this.size = size;
		this.directory = directory;
	}
	
	public Font getFont() {
		return getFont(name, size, style);
	}
	
	public Font getFont(float size) {
		return getFont(name, size, style);
	}
	public Font getFont(int style) {
		return getFont(name, size, style);
	}
	
	public Font getFont(float size, int style) {
		return getFont(name, size, style);
	}
	
	public Font getFont(String name, float size, int style) {
		// No separator is added here, so directory must end with one; with the defaults the path
		// is "font/Segoe UI.ttf".
		String ur = directory + name + ".ttf";
		InputStream is = this.getClass().getResourceAsStream(ur);
		Font font = null;
		// A relative resource path resolves against this class's package; if no resource is found,
		// the same string is tried as a file relative to the working directory.
		if(is == null) {
			File ff = new File(ur);
			try {
				font = Font.createFont(Font.TRUETYPE_FONT, ff);
			} catch(IOException|FontFormatException exc) {
				System.out.println("Error Font: "+exc);
			}
		}else {
			try (is) {
				font = Font.createFont(Font.TRUETYPE_FONT, is);
			} catch(IOException|FontFormatException exc) {
				System.out.println("Error Font: "+exc);
			}
		}
				
		if(font != null) {
			// Font.createFont gives a plain font of size 1, so the size is always applied, and the
			// style is derived only when it is not PLAIN.
			font = font.deriveFont(size);
			if(style != Font.PLAIN) {
				font = font.deriveFont(style);
			}
		}
		return font;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getSize() {
		return size;
	}

	public void setSize(float size) {
		this.size = size;
	}
	
	
}
