/*
 * Event carrying a single tip message string that the constructor sets and the setter can replace
 * later.
 */
package com.zalveren.bunnylive.model.event;

/**
 * 绑定手机号成功之后显示提示信息
 */
public class EventBindPhone {

    private String messageTip;


    public EventBindPhone(String messageTip) {
        this.messageTip = messageTip;
    }

    public String getMessageTip() {
        return messageTip;
    }

    public void setMessageTip(String messageTip) {
        this.messageTip = messageTip;
    }
}
