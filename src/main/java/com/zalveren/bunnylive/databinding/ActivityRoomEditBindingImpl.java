/*
 * Concrete binding for activity_room_edit: it maps a 3-slot view array and shows etContent only
 * when type equals 2. setType, or setVariable with id 8, stores the value, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the flags, then updates the visibility
 * when 0x1 or the full-invalidation bit 0x2 is set.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

public class ActivityRoomEditBindingImpl extends ActivityRoomEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only et_title is found by id (slot 2); the root (slot 0) and etContent (slot 1) are
        // located by binding tags, which is why their tags are cleared below.
        sViewsWithIds.put(R.id.et_title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRoomEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRoomEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed for inner changes, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.etContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // An unknown id returns false instead of throwing, so a generic caller can tell that this
        // layout lacks the variable.
        if (8 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding that property 8
        // changed; requestRebind schedules executeBindings rather than running it now.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Work happens on the copy outside the lock, so a setType during the pass sets 0x1
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        boolean typeBoolean = false;
        int typeJavaLangObjectNullBooleanViewVISIBLEViewGONE = 0;

        // safeUnbox turns null into 0, so type 2 gives VISIBLE while null, 0 or 3 all give GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(type) == 2
                typeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(type) == 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(typeBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // read type == 2 ? View.VISIBLE : View.GONE
                    typeJavaLangObjectNullBooleanViewVISIBLEViewGONE = ((typeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.etContent.setVisibility(typeJavaLangObjectNullBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
