/*
 * Holds no fields, so only its type carries meaning to whoever receives it.
 */
package com.zalveren.bunnylive.model.event

class EventLiveEnd
