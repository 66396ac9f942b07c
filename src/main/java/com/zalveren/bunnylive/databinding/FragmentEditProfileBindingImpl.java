/*
 * Builds the fragment_edit_profile binding from an inflated tree. Seventeen view ids get fixed
 * slots in a static table, and mapBindings fills an 18-slot array by that table. The private
 * constructor then casts each slot and passes it to the superclass fields, with the root
 * ScrollView in slot 0. The binding has no variables and observes no fields, so its only state is
 * a dirty flag: invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without updating any view.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slot indexes in the bindings array. The ids take slots
        // 1 to 17 in the order they are put here, because slot 0 is kept for the root.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_content, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.userHeadLayout, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_head, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.fl_multimedia, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_multimedia, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_statu, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.nicknameLayout, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.nickname, 8);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.idxLayout, 9);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.idx, 10);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.sexLayout, 11);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.sex, 12);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.signLayout, 13);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.sign, 14);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.homeTownLayout, 15);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.home_tv, 16);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_rules, 17);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots are the root in slot 0 plus the 17 ids in slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's alphabetical argument order, not in slot order. For
        // example, flMultimedia comes from slot 4 (fl_multimedia) and homeTv from slot 16
        // (home_tv). Moving an id to another slot in the static table means changing the matching
        // index here too.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tag is cleared before setRootTag records this binding on the root view, so the
        // library can look the binding up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit; hasPendingBindings stays true from here until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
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
        // Returns false for any id, so no variable can be set on this binding.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor registered zero local fields; returning
        // false requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a concurrent invalidateAll is either
            // taken now or left set for the next rebind. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
