/*
 * A RecyclerView whose height ignores its content and is fixed at a default of 120dp plus an
 * adjustable pixel offset.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.util.DeviceUtil;

/**
 * 高度可通过 offsetHeight 调节的公屏消息列表
 */
public class PublicMessageRecyclerView extends RecyclerView {

    private int defHeight = DeviceUtil.dp2px(120);

    private int curHeight = defHeight;

    public PublicMessageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PublicMessageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicMessageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Keeps the width from the normal measure and forces the height to curHeight.
        setMeasuredDimension(getMeasuredWidth(), curHeight);
    }

    /**
     * height is a pixel delta from the default, not cumulative: offsetHeight(60) then
     * offsetHeight(20) ends at default + 20. Layout params must exist, so the view has to be
     * attached to a parent first.
     */
    public void offsetHeight(int height) {
        curHeight = defHeight + height;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = curHeight;
        setLayoutParams(params);
    }
}
