/*
 * Checked exception that may carry a detail message, so callers must catch or declare it.
 */
package com.telnolix.util.exception;

public class PropertiesException extends Exception {

    public PropertiesException() {}

    public PropertiesException(String msg) {
        super(msg);
    }

}
