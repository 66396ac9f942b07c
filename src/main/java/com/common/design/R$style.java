/*
 * Integer IDs of styles for action buttons and for the material dialog and its animations.
 */
package com.common.design;

public final class R$style {
    public static final int ActionButton = 0x7f130000;
    public static final int MaterialDialogAnimation = 0x7f130117;
    public static final int MaterialDialogStyle = 0x7f130118;

    private R$style() {
    }
}
