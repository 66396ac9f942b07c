/*
 * Concrete binding for the list layout with pull-to-refresh. A static table assigns slots 1 to 5
 * to view IDs, and mapBindings fills a six-slot array by walking the root. The constructor casts
 * each slot to the parent's parameter types, with slot 0, the root, becoming swipeLayout. There
 * are no variables, so binding amounts to setting and clearing a dirty flag.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;

public class ActivitysLayoutBindingImpl extends ActivitysLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers set the positions in the bindings array, e.g. ll_head in slot 2 becomes llHead
    // and recyclerView in slot 5 becomes recyclerView.
    sViewsWithIds.put(R.id.sign_editor, 1);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_head, 2);
    sViewsWithIds.put(R.id.reason, 3);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.activity_line, 4);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.recyclerView, 5);
  }
  private long mDirtyFlags = -1L;

  public ActivitysLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: the root in slot 0 plus the five IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitysLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root SwipeRefreshLayout sits in slot 0 and is passed last to match the parent's
    // parameter order.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (LinearLayout) bindings[2]
        , (StickyRecyclerView) bindings[5]
        , (RelativeLayout) bindings[3]
        , (StickyLayout) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        );
    // swipeLayout is the root, so its tag is cleared and setRootTag then binds the root to this
    // object.
    this.swipeLayout.setTag(null);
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
        // The flag value here is 0x2; hasPendingBindings only checks for non-zero, so any set bit
        // marks a pending rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flags is the whole of the work.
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
