/*
 * Carries an int event code, normally one of the 100–107 constants, with an untyped payload.
 * Receivers must pick the cast for getObject based on getType. Both values are fixed at
 * construction.
 */
package com.zalveren.bunnylive.model;

public class EventLogin {

    public static final int LOGIN_SUCCESS = 100;
    public static final int LOGIN_FAIL = 101;
    public static final int ANCHOR_STAR = 102;
    public static final int ACCOUNT_FREEZE = 103;
    public static final int ONLINE_TIME = 104;
    public static final int NOTIFY_LIVE = 105;
    public static final int HEAD_CHECK_STATUS = 106;
    public static final int RTMP_INFO = 107;

    private int mType;
    private Object mObject;

    public EventLogin(int mType, Object mObject) {
        this.mType = mType;
        this.mObject = mObject;
    }

    public int getType() {
        return mType;
    }

    public Object getObject() {
        return mObject;
    }
}
