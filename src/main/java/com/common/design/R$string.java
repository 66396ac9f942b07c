/*
 * Integer IDs of string resources for the app name and the cancel and confirm labels.
 */
package com.common.design;

public final class R$string {
    public static final int app_name = 0x7f12006f;
    public static final int cancel = 0x7f1200b1;
    public static final int confirm = 0x7f120128;

    private R$string() {
    }
}
