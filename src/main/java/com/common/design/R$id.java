/*
 * Integer IDs of three dialog action buttons, title and message text views, and three layout
 * containers, plus the circle, square and text identifiers.
 */
package com.common.design;

public final class R$id {
    public static final int btn_negative = 0x7f0900e7;
    public static final int btn_neutral = 0x7f0900e8;
    public static final int btn_positive = 0x7f0900eb;
    public static final int circle = 0x7f090128;
    public static final int ll_bottom_layout = 0x7f0903ee;
    public static final int ll_content_layout = 0x7f0903f8;
    public static final int ll_material_layout = 0x7f09041b;
    public static final int square = 0x7f090631;
    public static final int text = 0x7f09067b;
    public static final int tv_message = 0x7f090777;
    public static final int tv_title = 0x7f0907d6;

    /**
     * The private constructor means callers only read the static IDs.
     */
    private R$id() {
    }
}
