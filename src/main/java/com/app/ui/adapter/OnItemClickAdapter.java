package com.app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The album module's click-forwarding adapter under this package's name: rows report clicks with
 * the clicked item and its current adapter position.
 */
public abstract class OnItemClickAdapter<T, VH extends RecyclerView.ViewHolder> extends
        com.zalveren.album.OnItemClickAdapter<T, VH> {

    public OnItemClickAdapter(List<T> data) {
        super(data);
    }
}
