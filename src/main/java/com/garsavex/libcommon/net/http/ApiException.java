/*
 * Unchecked exception that carries an integer code and a text message in its own public fields,
 * not in the Throwable message.
 */
package com.garsavex.libcommon.net.http;

public class ApiException extends RuntimeException {

    public int code;
    public String message;

    public ApiException(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }
}
