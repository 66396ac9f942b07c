/*
 * IOException that carries a server error code beside its message.
 */
package com.zalveren.bunnylive.net.exception;

import java.io.IOException;

public class ParseException extends IOException {
    private String mErrorCode;

    public ParseException(){}

    public ParseException(String message) {
        this("", message);
    }

    public ParseException(String errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Returns the error code, not the message. It is empty for the one-argument constructor and
     * null for the no-argument one.
     */
    @Override
    public String getLocalizedMessage() {
        return mErrorCode;
    }

}
