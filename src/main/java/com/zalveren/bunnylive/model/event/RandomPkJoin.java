package com.zalveren.bunnylive.model.event;

/**
 * 随机Pk
 */
public class RandomPkJoin {
}
