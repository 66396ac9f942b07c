/*
 * Concrete binding for the voice layout, whose only view is the root FrameLayout. With no ID
 * table, mapBindings fills a one-slot array, which the constructor casts to the container field.
 * Dirty-flag handling follows the usual pattern: invalidateAll marks a pending rebind, and
 * executeBindings clears it without binding anything.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityVoiceBindingImpl extends ActivityVoiceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // A null table means only the root is mapped, hence an array size of 1 below.
    sViewsWithIds = null;
  }
  /**
   * All bits set means hasPendingBindings is true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityVoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    // The container is the root itself, so its tag is cleared before setRootTag ties the root to
    // this binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
