/*
 * Integer location and length, zero by default, settable only inside this class.
 */
package com.opensource.svgaplayer.utils

class SVGARange {
    var location: Int = 0
        private set
    var length: Int = 0
        private set
}
