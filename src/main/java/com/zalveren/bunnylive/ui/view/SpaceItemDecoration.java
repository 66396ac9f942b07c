package com.zalveren.bunnylive.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.util.DeviceUtil;

/**
 * Leaves a gap of the given dp after every item of a horizontal list but the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int spaceDp) {
        space = DeviceUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
