/*
 * Single-method callback for a dismissal, passed a where string chosen by the caller.
 */
package com.zalveren.bunnylive.base;

public interface OnDismissListener {
    void onDismiss(String where);
}
