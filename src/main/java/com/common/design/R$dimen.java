/*
 * Integer IDs of dimension resources for action buttons' height, minimum width, horizontal padding
 * and text size, plus a content title's left padding.
 */
package com.common.design;

public final class R$dimen {
    public static final int action_button_height = 0x7f07004f;
    public static final int action_button_min_width = 0x7f070050;
    public static final int action_button_padding_horizontal = 0x7f070051;
    public static final int action_button_text_size = 0x7f070052;
    public static final int content_title_paddingLeft = 0x7f07007c;

    private R$dimen() {
    }
}
