/*
 * ParseException for responses whose success check fails, keeping the server code.
 */
package com.zalveren.bunnylive.net.exception;

public class FailException extends ParseException {
    public FailException(String errorCode, String message) {
        super(errorCode,message);
    }
}
