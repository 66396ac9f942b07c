package com.zalveren.bunnylive.voice.entity;

/**
 * An activity of a voice room. Nothing loads or reads one yet.
 */
public class RoomEvent {
}
