package com.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemLongClickListener<T> {

    /**
     * parent is the RecyclerView and position the adapter position at click time. Returns
     * whether the long click was consumed.
     */
    boolean onItemLongClick(ViewGroup parent, View view, T item, int position);
}
