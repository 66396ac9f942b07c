/*
 * Implements the code login binding: it locates ten views once and routes clicks on the back icon,
 * resend button and sign-up text to the one mClick handler. Three fixed callbacks, numbered 1 to
 * 3, are attached on the first executeBindings run after invalidateAll. They call back into
 * _internalCallbackOnClick, which reads mClick at click time. mDirtyFlags, guarded by this
 * object's lock, holds bit 0x1 after setClick and 0x2 after a full invalidation; only 0x2 causes
 * listeners to be attached.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.generated.callback.OnClickListener;
import com.zalveren.bunnylive.ui.view.LoginEditView;

public class CodeLoginFragmentBindingImpl extends CodeLoginFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 are found by id; slots 0 to 3 (the root and the three clickable views) are
        // found through layout tags.
        sViewsWithIds.put(R.id.one_line, 4);
        sViewsWithIds.put(R.id.two_line, 5);
        sViewsWithIds.put(R.id.account_title_tv, 6);
        sViewsWithIds.put(R.id.boundary, 7);
        sViewsWithIds.put(R.id.phone_num, 8);
        sViewsWithIds.put(R.id.code, 9);
    }
    /**
     * The root container is kept privately because the base class exposes no field for it; its tag
     * is cleared like those of the clickable views.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Attached in executeBindings as 1 to backIv, 2 to resend and 3 to signUp; these numbers must
     * match the switch cases in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private long mDirtyFlags = -1L;

    public CodeLoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CodeLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
               , (TextView) bindings[6]
               , (ImageView) bindings[1]
               , (View) bindings[7]
               , (EditText) bindings[9]
               , (Guideline) bindings[4]
               , (LoginEditView) bindings[8]
               , (Button) bindings[2]
               , (TextView) bindings[3]
               , (Guideline) bindings[5]
            );
        this.backIv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resend.setTag(null);
        this.signUp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the only bit executeBindings acts on.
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
        if (2 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is not checked in executeBindings; the new handler takes effect because the
            // callbacks read mClick on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock together with the copy, so a change made during this run is
            // kept for the next.
            mDirtyFlags = 0;
        }
        // Example: a first run sees 0x2 and attaches all three listeners; a run after only
        // setClick sees 0x1, 0x1 & 0x2 is 0, and nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIv.setOnClickListener(mCallback12);
            this.resend.setOnClickListener(mCallback13);
            this.signUp.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case forwards the clicked view to the handler as read into a local. Because of that
        // copy, a concurrent setClick to null cannot cause a null call between the check and the
        // call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                View.OnClickListener Click = mClick;
                boolean ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener Click = mClick;
                boolean ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                View.OnClickListener Click = mClick;
                boolean ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
