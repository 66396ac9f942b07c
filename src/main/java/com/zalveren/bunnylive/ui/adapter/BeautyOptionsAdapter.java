/*
 * Shows each BeautyOptionsItem's name as a plain TextView tab that is built in code, with no
 * layout file. Every bind compares the position with selectedPosition to choose the tab colour.
 * The selection changes only when the caller sets it, and the caller must then refresh the adapter
 * itself.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sensetime.senseme.com.effects.view.BeautyOptionsItem;

/**
 * Tabs of the beauty panel by name; the selected tab is coloured. A tap reaches the click
 * listener with the position as the view's tag.
 */
public class BeautyOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<BeautyOptionsItem> list;
    private final Context context;
    private View.OnClickListener clickListener;
    /**
     * Starts at 0, so the first tab is coloured until the caller chooses another.
     */
    private int selectedPosition = 0;

    public BeautyOptionsAdapter(ArrayList<BeautyOptionsItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setClickBeautyListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setSelectedPosition(int position) {
        // The adapter is not notified here, so already bound tabs keep their colour until the
        // caller refreshes them.
        selectedPosition = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tab = new TextView(context);
        // The padding is 12 dp at the sides and half that above and below; at density 2.0 that is
        // 24 px and 12 px.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding / 2, padding, padding / 2);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the tab.
        return new RecyclerView.ViewHolder(tab) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tab = (TextView) holder.itemView;
        tab.setText(list.get(position).getName());
        tab.setTextColor(position == selectedPosition ? Color.parseColor("#c460e1") : Color.WHITE);
        // The shared click listener reads this tag to learn which tab was tapped.
        tab.setTag(position);
        tab.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list gives no tabs.
        return list == null ? 0 : list.size();
    }
}
