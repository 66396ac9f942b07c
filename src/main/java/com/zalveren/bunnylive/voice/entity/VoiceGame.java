/*
 * Empty class declaring no fields, methods or constructors of its own.
 */
package com.zalveren.bunnylive.voice.entity;

public class VoiceGame {
}
