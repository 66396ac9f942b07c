package com.zalveren.bunnylive.model.event;

/**
 * 结束直播返回首页
 */
public class GoHome {
}
