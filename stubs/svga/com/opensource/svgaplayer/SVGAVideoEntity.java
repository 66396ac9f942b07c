// Stand-in for SVGAPlayer's SVGAVideoEntity (library not served): a parsed animation; the stand-in parser makes only blank ones, with no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
