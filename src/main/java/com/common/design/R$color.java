/*
 * Static integer IDs of color resources, used through their field names.
 */
package com.common.design;

public final class R$color {
    public static final int black_de = 0x7f06003d;
    public static final int card_shadow = 0x7f060055;
    public static final int colorPrimary = 0x7f060066;

    private R$color() {
    }
}
