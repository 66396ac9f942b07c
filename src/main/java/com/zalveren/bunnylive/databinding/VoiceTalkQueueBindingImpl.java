package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class VoiceTalkQueueBindingImpl extends VoiceTalkQueueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_title, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_edit_content_close, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.btn_setting, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.rv_queue, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_nodata, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.view_line_bottom, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_queue, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_user_cancle_queue, 8);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_cancle_queue, 9);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_anchor_queue, 10);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_close, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public VoiceTalkQueueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VoiceTalkQueueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(click);
            this.ivEditContentClose.setOnClickListener(click);
            this.btnSetting.setOnClickListener(click);
            this.tvCancleQueue.setOnClickListener(click);
            this.tvAnchorQueue.setOnClickListener(click);
        }
    }
}
