/*
 * Unchecked exception that folds a failed request's status code, message and URL into one message
 * string.
 */
package com.valneria.common.ui;

public class HttpException extends RuntimeException{
    public HttpException(Integer code,String message,String url) {
        super("Request failed, code: " + code + ".  message: " + message + ". url: " + url);
    }
}
