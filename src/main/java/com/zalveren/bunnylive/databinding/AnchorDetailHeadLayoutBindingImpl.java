/*
 * Wires seven clickable views of the anchor detail header to click callbacks that all forward to
 * the one listener set through setClick. The constructor maps the layout's views into a 20-slot
 * array, hands them to the superclass, creates the callbacks with source ids 1 to 7 and calls
 * invalidateAll. mDirtyFlags, guarded by synchronized(this), records pending work: 0x2 asks for a
 * full refresh and 0x1 marks a changed listener. Callbacks are installed only on a full refresh,
 * because each one reads mClick at click time.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnchorDetailHeadLayoutBindingImpl extends AnchorDetailHeadLayoutBinding implements com.zalveren.bunnylive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 8 to 19 of the bindings array; slots 0 to 7 come from
        // tagged views, whose tags the constructor clears once they are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_bg, 8);
        sViewsWithIds.put(R.id.user_frame, 9);
        sViewsWithIds.put(R.id.tv_nick_name, 10);
        sViewsWithIds.put(R.id.tv_localtion, 11);
        sViewsWithIds.put(R.id.live_tip, 12);
        sViewsWithIds.put(R.id.iv_live, 13);
        sViewsWithIds.put(R.id.tv_edit_red, 14);
        sViewsWithIds.put(R.id.user_grade_level, 15);
        sViewsWithIds.put(R.id.alv_anchor_level, 16);
        sViewsWithIds.put(R.id.glory_icon, 17);
        sViewsWithIds.put(R.id.tv_send, 18);
        sViewsWithIds.put(R.id.tv_income, 19);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public AnchorDetailHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 20 has to exceed the highest slot in use, 19 for tv_income.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout; slots 1 to 7 are ivVideo, userHead, tvIdx, llLiving,
     * ivEdit, tvUserFollow and tvUserFans, the views that get click callbacks.
     */
    private AnchorDetailHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalveren.bunnylive.ui.view.AnchorLevelView) bindings[16]
            , (com.zalveren.bunnylive.ui.view.PhotoView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.zalveren.bunnylive.ui.view.TwoLineTextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.zalveren.bunnylive.ui.view.TwoLineTextView) bindings[18]
            , (com.zalveren.bunnylive.ui.view.TwoLineTextView) bindings[7]
            , (com.zalveren.bunnylive.ui.view.TwoLineTextView) bindings[6]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[9]
            , (com.zalveren.bunnylive.ui.view.GradeLevelView) bindings[15]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[2]
            );
        this.ivEdit.setTag(null);
        this.ivVideo.setTag(null);
        this.llLiving.setTag(null);
        this.rlUserBg.setTag(null);
        this.tvIdx.setTag(null);
        this.tvUserFans.setTag(null);
        this.tvUserFollow.setTag(null);
        this.userHead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 6);
        mCallback43 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 4);
        mCallback42 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 7);
        mCallback44 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 5);
        mCallback41 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks exist, because the rebind it requests installs them on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing; only the full-refresh bit matters, since
                // executeBindings does all its work under it.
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
        // Id 1 is the click variable; a value of another type fails at the cast with
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets only 0x1, which executeBindings does not act on, because the installed
            // callbacks already read mClick on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setClick racing with this pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so all seven listeners are set; after a
        // later setClick they are 0x1, 0x1 & 0x2 is 0, and the views are left alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivEdit.setOnClickListener(mCallback44);
            this.ivVideo.setOnClickListener(mCallback40);
            this.llLiving.setOnClickListener(mCallback43);
            this.tvIdx.setOnClickListener(mCallback42);
            this.tvUserFans.setOnClickListener(mCallback46);
            this.tvUserFollow.setOnClickListener(mCallback45);
            this.userHead.setOnClickListener(mCallback41);
        }
    }
    // callback impls; source ids 1-7 are the click callbacks created in the constructor
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // localize variables for thread safety
                android.view.View.OnClickListener Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                // With no listener set, the click is dropped; ids outside 1 to 7 reach default and
                // are ignored as well.
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
