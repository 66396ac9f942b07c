/*
 * Empty class with no fields or methods of its own.
 */
package com.zalveren.bunnylive.voice.entity;

public class TakeEvent {
}
