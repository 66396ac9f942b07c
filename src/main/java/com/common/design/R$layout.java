/*
 * Integer IDs of layout resources for a check box and a material dialog, including the dialog's
 * list and list-item layouts.
 */
package com.common.design;

public final class R$layout {
    public static final int checkbox = 0x7f0c0056;
    public static final int material_dialog_layout = 0x7f0c0110;
    public static final int material_dialog_list_item_layout = 0x7f0c0111;
    public static final int material_dialog_listview_layout = 0x7f0c0112;

    private R$layout() {
    }
}
