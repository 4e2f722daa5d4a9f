/*
 * Reads a properties file into memory when the object is built and serves values from that copy.
 * setValue changes the copy and then rewrites the whole file. One getValue overload puts a
 * replacement in place of each "???" marker in the stored text.
 */
package com.telnolix.util;

import com.telnolix.util.exception.PropertiesException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class SystemProperties {

	private Properties properties;
	private String path;
	
	public SystemProperties(String path) throws PropertiesException {
		this.path = path;
		this.properties = new Properties();
		load();
	}

	private void load() throws PropertiesException {
		File file = new File(path);
		if(file.exists()) {
			try(FileInputStream in = new FileInputStream(file); 
				InputStreamReader isr = new InputStreamReader(in, "ISO-8859-1")) {
				properties.load(isr);
			} catch(FileNotFoundException exc) {
				throw new PropertiesException("Error load() - FileNotFoundException SystemProperties : "+exc);
			} catch(IOException exc) {
				throw new PropertiesException("Error load() - IOException SystemProperties : "+exc);
			}
		} else {
			throw new PropertiesException("Archivo "+file.getAbsolutePath()+" no existe.");
		}
	}
	
	public String getValue(String key) {
		return properties.getProperty(key);
	}
	
	/**
	 * The Integer becomes text first, so a null Integer turns into the string "null" rather than a
	 * missing replacement.
	 */
	public String getValue(String key, Integer value) {
		return getValue(key, String.valueOf(value));
	}
	
	public void setValue(String key, String value) throws PropertiesException {
		try(FileOutputStream out = new FileOutputStream(path)) {
			properties.setProperty(key, value);
			properties.store(out, "Configuración de la aplicación");
		} catch(IOException exc) {
			throw new PropertiesException("Error setValue( key: "+key+", values: "+value+") IOException: "+exc);
		}
	}
	
	public String getValue(String key, String replacement) {
		String result = null;
		// Returns null if the replacement or the key's value is missing; for example, a stored
		// "Total ???" with replacement "5" gives "Total 5".
		if(replacement != null) {
			String val = properties.getProperty(key);
			if(val != null) {
				result = val.replace("???", replacement);
			}
		}
		return result;
	}
}
