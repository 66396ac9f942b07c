package com.zalveren.bunnylive.model;

/**
 * The reply envelope {code, msg, data} with its data read as T.
 */
public class ResponseT<T> extends Response {

    private T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return getCode() == CODE_SUCCESS;
    }

    public boolean isNoData() {
        return getCode() == CODE_NO_DATA;
    }
}
