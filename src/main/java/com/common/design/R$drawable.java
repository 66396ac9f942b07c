/*
 * Integer IDs of drawable resources: separate normal and pressed button backgrounds, a button
 * drawable and a material card drawable.
 */
package com.common.design;

public final class R$drawable {
    public static final int bg_button_normal = 0x7f0800ea;
    public static final int bg_button_pressed = 0x7f0800eb;
    public static final int button = 0x7f080183;
    public static final int material_card = 0x7f08040d;

    private R$drawable() {
    }
}
