/*
 * Receives controller popup clicks as an integer event code and an optional value.
 */
package com.zalveren.bunnylive.voice.listener

interface VoiceControllerListener {
    fun controllerViewEvent(eventType: Int, value: Any?)
}
