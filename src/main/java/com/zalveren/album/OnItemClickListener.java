/*
 * Callback for a tapped row, given the parent, the row view, the item and its adapter position.
 */
package com.zalveren.album;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T item, int position);
}
