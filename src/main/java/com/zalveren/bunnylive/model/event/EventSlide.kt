package com.zalveren.bunnylive.model.event

/**
 * Activity    : EventSlide
 * Description : 侧滑事件
 */
class EventSlide(val canSlide: Boolean)
