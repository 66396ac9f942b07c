/*
 * Turns a list of BeautyItem into row items built by FilterAdapter.Holder with 36 dp icons. The
 * selection is a plain index that the caller sets, and each bind reads it to pick the icon and
 * text colour. The adapter never refreshes itself, so the caller decides when rows are redrawn.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sensetime.senseme.com.effects.view.BeautyItem;

/**
 * Row of beauty settings, each an icon over its name. The selected one shows its selected icon
 * and coloured text. A tap reaches the click listener with the position as the view's tag.
 */
public class BeautyItemAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

    private final Context context;
    private final ArrayList<BeautyItem> list;
    private View.OnClickListener clickListener;
    /**
     * Starts at 0, so the first item looks selected before the caller picks anything.
     */
    private int selectedPosition = 0;

    public BeautyItemAdapter(Context context, ArrayList<BeautyItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickBeautyListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setSelectedPosition(int position) {
        // Nothing is redrawn here; the caller must notify the adapter, or the rows keep their old
        // icons and colours until they are bound again.
        selectedPosition = position;
    }

    @NonNull
    @Override
    public FilterAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return FilterAdapter.Holder.iconOverName(context, 36);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterAdapter.Holder holder, int position) {
        BeautyItem beautyItem = list.get(position);
        boolean selected = position == selectedPosition;
        holder.icon.setImageBitmap(selected ? beautyItem.getSelectedIcon() : beautyItem.getUnselectedIcon());
        holder.name.setText(beautyItem.getText());
        holder.name.setTextColor(selected ? Color.parseColor("#c460e1") : Color.WHITE);
        // One listener serves every row, so it tells rows apart by reading this tag; the tag holds
        // the position as it was at bind time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of throwing.
        return list == null ? 0 : list.size();
    }
}
