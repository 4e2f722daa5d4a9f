/*
 * Unchecked exception that may carry a detail message, so methods can throw it without declaring
 * it.
 */
package com.telnolix.util.exception;

public class ImageException extends RuntimeException {

    public ImageException() {}

    public ImageException(String msg) {
        super(msg);
    }

}
