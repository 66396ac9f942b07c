package com.zalveren.bunnylive.model;

/**
 * The server's reply envelope {code, msg, data} without its data: code 100 is success.
 */
public class Response {

    public static final int CODE_SUCCESS = 100;

    /**
     * 无数据
     */
    public static final int CODE_NO_DATA = 106;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
