/*
 * Callback contract that receives an integer position and a string label id.
 */
package com.zalveren.bunnylive.listener

interface SelectVoiceTagListener {
    fun selectTag(pos: Int, labelId: String)
}
