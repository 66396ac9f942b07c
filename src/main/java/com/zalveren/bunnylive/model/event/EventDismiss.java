/*
 * Reports an outcome as a success flag and an error message, which stay false and null until their
 * setters run.
 */
package com.zalveren.bunnylive.model.event;

public class EventDismiss {

    private boolean isSuccess;
    private String errMsg;

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }
}
