/*
 * ParseException for no-data responses; base of the empty-list and empty-object exceptions.
 */
package com.zalveren.bunnylive.net.exception;

public class NoDataException extends ParseException {
    /**
     * 无数据
     */

    public NoDataException(){}

    public NoDataException(String errorCode, String message) {
        super(errorCode, message);
    }
}
