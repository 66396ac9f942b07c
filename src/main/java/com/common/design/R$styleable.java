/*
 * Describes the CheckBox attribute group: the CheckBox array lists attribute IDs, and each
 * CheckBox_ constant is an index into that array, so a value read at that index belongs to the
 * attribute the constant names.
 */
package com.common.design;

public final class R$styleable {
    public static final int CheckBox_checkBoxHeight = 0x00000000;
    public static final int CheckBox_checkBoxWidth = 0x00000001;
    public static final int CheckBox_colorChecked = 0x00000002;
    public static final int CheckBox_colorTick = 0x00000003;
    public static final int CheckBox_colorUnchecked = 0x00000004;
    public static final int CheckBox_colorUncheckedStroke = 0x00000005;
    public static final int CheckBox_duration = 0x00000006;
    public static final int CheckBox_middlePadding = 0x00000007;
    public static final int CheckBox_radius = 0x00000008;
    public static final int CheckBox_shape = 0x00000009;
    public static final int CheckBox_strokeWidth = 0x0000000a;
    public static final int CheckBox_text = 0x0000000b;
    public static final int CheckBox_textColor = 0x0000000c;
    public static final int CheckBox_textSize = 0x0000000d;

    /**
     * The order of the entries must match the index constants, and each entry equals an R$attr
     * value; for example, CheckBox_shape is 9, and the tenth entry equals R$attr.shape.
     */
    public static final int[] CheckBox = {
            0x7f04013f, 0x7f040141, 0x7f040173, 0x7f040187,
   			0x7f040188, 0x7f040189, 0x7f04021a, 0x7f040399,
            0x7f040434, 0x7f040472, 0x7f0404ec, 0x7f040523,
   			0x7f04053b, 0x7f040546
    };

    private R$styleable() {
    }
}
