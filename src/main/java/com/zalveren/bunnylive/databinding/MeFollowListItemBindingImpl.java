/*
 * Binds a me_follow_list_item row and reports taps on followAction to an OnItemChildClickListener
 * along with the row position. The constructor maps nine slots, passes the eight named views to
 * the parent, keeps the root and creates one click callback before invalidateAll. setClick and
 * setPosition store their value, mark their dirty bit, notify observers and queue a rebind.
 * executeBindings attaches the callback only on the invalidate-all bit. The tap handler reads
 * mClick and mPosition when the tap happens.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;
import com.zalveren.bunnylive.generated.callback.OnClickListener;

public class MeFollowListItemBindingImpl extends MeFollowListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 8 and slot 0 is the root, giving the array size 9 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_head, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_nick, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_sex, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_grade_level, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_id, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.follow_action, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_follow_action, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Attached once to followAction. Because it reads the variables at tap time, it never needs
     * re-attaching when they change.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All bits set at construction, so a rebind counts as pending before any variable is given.
     */
    private long mDirtyFlags = -1L;

    public MeFollowListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MeFollowListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot from the table. For example, user_head (2) becomes a
        // CircleImageView and user_nick (3) becomes a MarqueeText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.zalveren.bunnylive.ui.view.GradeLevelView) bindings[5]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[2]
            , (com.zalveren.bunnylive.util.MarqueeText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Passes this binding as the Listener with source id 1. It is created before invalidateAll
        // so the first executeBindings attaches a real callback.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout: 0x1 for click, 0x2 for position and 0x4 for invalidate-all. This
            // assignment leaves only 0x4 set.
            mDirtyFlags = 0x4L;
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
        // Dispatches on the BR id. The click and position ids go to their setters, and any other
        // id leaves nothing changed and returns false.
        if (BR.click == variableId) {
            setClick((com.zalveren.bunnylive.base.OnItemChildClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.zalveren.bunnylive.base.OnItemChildClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Adds the click bit without touching the others. The bit does not cause the listener
            // to be re-attached.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.click hear of the change before requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // For example, setPosition(5) on clean flags leaves 0x2. executeBindings then skips
            // the setOnClickListener step, and the next tap passes 5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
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
        // Only the invalidate-all bit re-attaches the callback. Setting click or position alone
        // skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.followAction.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every source id hands the clicked view and the row position to the same listener
        com.zalveren.bunnylive.base.OnItemChildClickListener click = mClick;
        // A null position becomes 0 through safeUnbox, so an unset row reports position 0.
        int position = ViewDataBinding.safeUnbox(mPosition);
        // If no listener has been set, the tap does nothing.
        if (click != null) {
            click.onClick(callbackArg_0, position);
        }
    }
}
