/*
 * Receives game view events as an integer code and an optional value.
 */
package com.zalveren.bunnylive.voice.listener

interface VoiceGameListener {
    fun gameViewEvent(eventType: Int, value: Any?)
}
