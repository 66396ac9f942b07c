/*
 * Event pairing an error number with a content string. They start as 0 and null, and only the
 * setters fill them.
 */
package com.zalveren.bunnylive.model.event;

/**
 * 登陆失败事件
 */
public class EventLoginFail {
    private int ErrNum;
    private String content;


    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int errNum) {
        ErrNum = errNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
