/*
 * Mutable holder of nine fields, each zero or null until a caller assigns it.
 */
package com.zalveren.bunnylive.model.event

class EventPasswordSetSuccess {

    var roomid: Int = 0
    var num: Int = 0
    var giftid: Int = 0
    var type: Int = 0
    var play_min: Int = 0
    var nRtmpID: Int = 0
    var szRTMPKEY: String? = null
    var nStarIDx: Int = 0
    var first_set: Int = 0
}
