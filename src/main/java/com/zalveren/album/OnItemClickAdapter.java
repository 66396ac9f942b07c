/*
 * Base RecyclerView adapter that holds a data list and one optional click listener. Subclasses
 * call the protected setOnItemClickListener from onCreateViewHolder to attach a handler to each
 * new holder. When a row is clicked, that handler looks up the row's current position and item.
 */
package com.zalveren.album;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class OnItemClickAdapter<T, VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {

    protected List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;

    public OnItemClickAdapter(List<T> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Attaches nothing if no listener is set yet, so holders created before setOnItemClickListener
     * never report clicks.
     */
    protected final void setOnItemClickListener(ViewGroup parent, final VH holder) {
        if (mOnItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener == null) {
                return;
            }
            // The position is read at click time, so items inserted or removed after binding still
            // map to the right row. NO_POSITION means the row has no current adapter position.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            mOnItemClickListener.onItemClick(parent, v, mData.get(adapterPosition),
                    adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }
}
