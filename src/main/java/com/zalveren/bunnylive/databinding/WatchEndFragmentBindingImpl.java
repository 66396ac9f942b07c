/*
 * Concrete binding for watch_end_fragment that routes clicks on three buttons, tvFollow, tvHome
 * and btnBack, to the one listener held in mClick. The constructor collects the layout's 13 views
 * into an array, passes them to the base class, creates one callback per button with source ids 1
 * to 3, and marks the binding dirty. A dirty-flag mask guarded by synchronized(this) records
 * pending work, and executeBindings consumes it. Each click reads mClick at that moment, so
 * replacing the listener needs no reattachment of view listeners.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.BR;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.generated.callback.OnClickListener;

public class WatchEndFragmentBindingImpl extends WatchEndFragmentBinding implements com.zalveren.bunnylive.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Views that only have an id take slots 4 to
        // 12, while slots 0 to 3 hold the root and the three buttons, which are found through
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 4);
        sViewsWithIds.put(R.id.iv_background, 5);
        sViewsWithIds.put(R.id.ll_info, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_idx, 8);
        sViewsWithIds.put(R.id.tv_duration, 9);
        sViewsWithIds.put(R.id.tv_follow_tip, 10);
        sViewsWithIds.put(R.id.sd_head, 11);
        sViewsWithIds.put(R.id.tv_live_end_message, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback98;
    /**
     * Source ids are 1 for tvFollow (mCallback96), 2 for tvHome (mCallback97) and 3 for btnBack
     * (mCallback98).
     */
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback97;

    public WatchEndFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WatchEndFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, which is why onFieldChange always returns false. The
        // array slots map to views as follows: tvFollow is slot 1, tvHome is slot 2 and btnBack is
        // slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the lookup tags on the tagged views. setRootTag then links the root view to this
        // binding.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFollow.setTag(null);
        this.tvHome.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new OnClickListener(this, 3);
        mCallback96 = new OnClickListener(this, 1);
        mCallback97 = new OnClickListener(this, 2);
        // Runs last so the final callback fields are assigned before any binding pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the 0x2 bit alone, which is the only
                // bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means set bits that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted, and any other id returns false. Passing an object that is not
        // an OnClickListener throws ClassCastException.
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
        // Sets only bit 0x1, which executeBindings ignores, so no view listener is touched. The
        // new listener takes effect on the next click through _internalCallbackOnClick.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set during this pass survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so listeners are attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback98);
            this.tvFollow.setOnClickListener(mCallback96);
            this.tvHome.setOnClickListener(mCallback97);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three source ids share one branch and forward the clicked view, so a single listener
        // tells the buttons apart by that view.
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener Click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                // When no listener is set, the click is dropped.
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
