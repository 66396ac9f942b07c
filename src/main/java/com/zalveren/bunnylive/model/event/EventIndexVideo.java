/*
 * Event carrying one int position index that the constructor sets and the setter can replace.
 */
package com.zalveren.bunnylive.model.event;

/**
 * 首页切换选中的播放视频
 */
public class EventIndexVideo {
    private int pistion;


    public EventIndexVideo(int pistion) {
        this.pistion = pistion;
    }

    public int getPistion() {
        return pistion;
    }

    public void setPistion(int pistion) {
        this.pistion = pistion;
    }
}
