package com.zalveren.bunnylive.model.event;

/**
 * 界面中开始播放红点
 */
public class EventStartVideo {
}
