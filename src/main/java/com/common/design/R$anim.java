/*
 * Integer IDs of the material dialog's enter and exit animation resources.
 */
package com.common.design;

public final class R$anim {
    public static final int material_dialog_in_anim = 0x7f01002d;
    public static final int material_dialog_out_anim = 0x7f01002e;

    private R$anim() {
    }
}
