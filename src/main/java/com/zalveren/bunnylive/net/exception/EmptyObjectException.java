/*
 * NoDataException variant that carries a server error code and message.
 */
package com.zalveren.bunnylive.net.exception;

public class EmptyObjectException extends NoDataException {
    // 空对象

    public EmptyObjectException(String errorCode, String message) {
        super(errorCode, message);
    }
}
