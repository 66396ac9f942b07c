/*
 * Binds FilterItem rows as 56 dp icons over their names, and marks the selected row with a
 * coloured frame and a coloured name. Its nested Holder builds the icon-over-name item in code and
 * converts dp to pixels; BeautyItemAdapter reuses it with a smaller icon. Selection is an index
 * set from outside, and the caller must refresh the adapter after changing it.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sensetime.senseme.com.effects.view.FilterItem;

/**
 * Row of filters, each its icon over its name; the selected one (-1 for none) is framed and its
 * name coloured. A tap reaches the click listener with the position as the view's tag.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

    private final ArrayList<FilterItem> list;
    private final Context context;
    private View.OnClickListener clickListener;
    /**
     * -1 matches no position, so no filter is framed until the caller selects one.
     */
    private int selectedPosition = -1;

    public FilterAdapter(ArrayList<FilterItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setClickFilterListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setSelectedPosition(int position) {
        // This does not notify the adapter; rows keep their frame until they are bound again.
        selectedPosition = position;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = Holder.iconOverName(context, 56);
        holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A 2 dp padding shrinks the bitmap inside the icon's bounds, so the background colour
        // shows only as a ring around it.
        int border = Holder.dp(context, 2);
        holder.icon.setPadding(border, border, border, border);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FilterItem filter = list.get(position);
        boolean selected = position == selectedPosition;
        holder.icon.setImageBitmap(filter.icon);
        // The frame is just the background colour showing through the padding; a transparent
        // background makes it disappear.
        holder.icon.setBackgroundColor(selected ? Color.parseColor("#c460e1") : Color.TRANSPARENT);
        holder.name.setText(filter.name);
        holder.name.setTextColor(selected ? Color.parseColor("#c460e1") : Color.WHITE);
        // The tag carries the position to the shared click listener, which has no other way to
        // know which row was tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Package-private so that BeautyItemAdapter in the same package can build and bind the same
     * kind of item.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }

        /** An item of a row: an icon of the given size in dp over its name. */
        static Holder iconOverName(Context context, int iconDp) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(context);
            int size = dp(context, iconDp);
            item.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            name.setGravity(Gravity.CENTER);
            // Added without LayoutParams, so the name gets the LinearLayout default below the
            // fixed-size icon.
            item.addView(name);
            return new Holder(item, icon, name);
        }

        static int dp(Context context, int value) {
            // Rounds to the nearest pixel; for example, 56 dp at density 2.75 gives 154 px.
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}
