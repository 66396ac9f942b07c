/*
 * Integer IDs of the custom attributes in the CheckBox group, covering box size, checked, tick and
 * unchecked colors, stroke, shape, radius, padding, text and animation duration.
 */
package com.common.design;

public final class R$attr {
    public static final int checkBoxHeight = 0x7f04013f;
    public static final int checkBoxWidth = 0x7f040141;
    public static final int colorChecked = 0x7f040173;
    public static final int colorTick = 0x7f040187;
    public static final int colorUnchecked = 0x7f040188;
    public static final int colorUncheckedStroke = 0x7f040189;
    public static final int duration = 0x7f04021a;
    public static final int middlePadding = 0x7f040399;
    public static final int radius = 0x7f040434;
    public static final int shape = 0x7f040472;
    public static final int strokeWidth = 0x7f0404ec;
    public static final int text = 0x7f040523;
    public static final int textColor = 0x7f04053b;
    public static final int textSize = 0x7f040546;

    /**
     * The private constructor keeps this constant holder from being instantiated, so callers use
     * only the static fields.
     */
    private R$attr() {
    }
}
