/*
 * Wraps one integer step; the companion constants define STEP_END as -1 and steps one through
 * four.
 */
package com.zalveren.bunnylive.model.event

/**
 * Activity    : EventNewcomerGuide
 * Description : 新手引导
 */
class EventNewcomerGuide(val step: Int) {

    companion object {
        const val STEP_END: Int = -1

        const val STEP_1: Int = 1
        const val STEP_2: Int = 2
        const val STEP_3: Int = 3
        const val STEP_4: Int = 4
    }
}
