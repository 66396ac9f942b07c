package com.zalveren.bunnylive.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of the horizontal beauty list: the given pixels before every item and after the
 * last one, so the row has equal gaps at both ends.
 */
public class BeautyItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public BeautyItemDecoration(int spacePx) {
        space = spacePx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
        outRect.set(space, 0, last ? space : 0, 0);
    }
}
