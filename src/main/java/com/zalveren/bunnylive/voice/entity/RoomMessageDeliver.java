package com.zalveren.bunnylive.voice.entity;

/**
 * A voice room message posted on the EventBus. code is one of the RoomMessage codes; arg1, arg2
 * and data carry what that code needs, cast by the receiver.
 */
public class RoomMessageDeliver {
    private int code;
    private Object arg1;
    private Object arg2;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getArg1() {
        return arg1;
    }

    public void setArg1(Object arg1) {
        this.arg1 = arg1;
    }

    public Object getArg2() {
        return arg2;
    }

    public void setArg2(Object arg2) {
        this.arg2 = arg2;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
