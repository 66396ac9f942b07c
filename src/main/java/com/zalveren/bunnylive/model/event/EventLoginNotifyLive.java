/*
 * Event wrapping one boolean that defaults to false. Only setIsNotifyLive sets it, because no
 * constructor takes it.
 */
package com.zalveren.bunnylive.model.event;

/**
 * 是否从Home点击了直播
 * 主播登陆成功否的事件
 */
public class EventLoginNotifyLive {


    /**
     * 主播登陆
     */
    private boolean isNotifyLive;

    public boolean isNotifyLive() {
        return isNotifyLive;
    }

    public void setIsNotifyLive(boolean isNotifyLive) {
        this.isNotifyLive = isNotifyLive;
    }
}
