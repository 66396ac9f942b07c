/*
 * Implements the lock-limit gift dialog binding: it locates all 21 views once, then routes clicks
 * on the root and three buttons to the one mClick handler. Four fixed callback objects, numbered 1
 * to 4, are attached to those views on the first executeBindings run after invalidateAll. When
 * clicked, they call back into _internalCallbackOnClick, which reads mClick at that moment, so
 * setClick only stores the handler and notifies observers without reattaching anything.
 * mDirtyFlags, guarded by this object's lock, records bit 0x1 for setClick and bit 0x2 for a full
 * invalidation.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.generated.callback.OnClickListener;

public class ChooseLockLimitGiftDialogBindingImpl extends ChooseLockLimitGiftDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 20 are found by view id; slots 0 to 3 (the root and the three buttons that
        // get listeners) are found through their layout tags instead.
        sViewsWithIds.put(R.id.confirm_bg, 4);
        sViewsWithIds.put(R.id.holder, 5);
        sViewsWithIds.put(R.id.iv_gift, 6);
        sViewsWithIds.put(R.id.tv_gift_num, 7);
        sViewsWithIds.put(R.id.tv_input, 8);
        sViewsWithIds.put(R.id.edit_input, 9);
        sViewsWithIds.put(R.id.tv_second, 10);
        sViewsWithIds.put(R.id.cut_line_middle, 11);
        sViewsWithIds.put(R.id.confirm_group, 12);
        sViewsWithIds.put(R.id.gift_list_bg, 13);
        sViewsWithIds.put(R.id.tv_gift_title, 14);
        sViewsWithIds.put(R.id.cut_line_top, 15);
        sViewsWithIds.put(R.id.rv_gift_list, 16);
        sViewsWithIds.put(R.id.cut_line_bottom, 17);
        sViewsWithIds.put(R.id.tv_gift_num_hint, 18);
        sViewsWithIds.put(R.id.ev_gift_num, 19);
        sViewsWithIds.put(R.id.choose_gift_group, 20);
    }
    /**
     * Callbacks are numbered 1 to 4 at construction and attached in executeBindings: 1 to root, 2
     * to btnSetGift, 3 to btnConfirm and 4 to btnConfirmChoose. These numbers must match the cases
     * in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback126;
    private final View.OnClickListener mCallback124;
    private final View.OnClickListener mCallback125;
    private final View.OnClickListener mCallback123;
    private long mDirtyFlags = -1L;

    public ChooseLockLimitGiftDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ChooseLockLimitGiftDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
               , (Button) bindings[2]
               , (Button) bindings[3]
               , (Button) bindings[1]
               , (Group) bindings[20]
               , (View) bindings[4]
               , (Group) bindings[12]
               , (View) bindings[17]
               , (View) bindings[11]
               , (View) bindings[15]
               , (EditText) bindings[9]
               , (EditText) bindings[19]
               , (View) bindings[13]
               , (View) bindings[5]
               , (SimpleDraweeView) bindings[6]
               , (ConstraintLayout) bindings[0]
               , (RecyclerView) bindings[16]
               , (TextView) bindings[7]
               , (TextView) bindings[18]
               , (TextView) bindings[14]
               , (TextView) bindings[8]
               , (TextView) bindings[10]
            );
        // The layout tags used to locate slots 0 to 3 are cleared once mapping is done.
        this.btnConfirm.setTag(null);
        this.btnConfirmChoose.setTag(null);
        this.btnSetGift.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new OnClickListener(this, 4);
        mCallback124 = new OnClickListener(this, 2);
        mCallback125 = new OnClickListener(this, 3);
        mCallback123 = new OnClickListener(this, 1);
        // Runs after the callbacks exist, so the rebind it schedules attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in, so any pending 0x1 from setClick is dropped; this
                // is harmless because 0x2 alone triggers all the work executeBindings does.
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
        // 2 is the variable id for click, the same id setClick passes to notifyPropertyChanged;
        // any other id is rejected with false.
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
            // Sets only bit 0x1, which executeBindings does not act on. The attached callbacks
            // read mClick when clicked, so a new handler takes effect without reattaching
            // listeners.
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
            // Copying and clearing under the lock means a setClick that arrives during this run
            // leaves its bit for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, so listeners are attached; after only
        // setClick they are 0x1, 0x1 & 0x2 is 0, and nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback125);
            this.btnConfirmChoose.setOnClickListener(mCallback126);
            this.btnSetGift.setOnClickListener(mCallback124);
            this.root.setOnClickListener(mCallback123);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All four sources behave alike, forwarding the clicked view to the current handler; a
        // null handler turns the click into a no-op.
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
            case 4: {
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
