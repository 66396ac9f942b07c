/*
 * Builds the concrete binding for the VIP layout. A static table gives each view ID a slot number,
 * and mapBindings walks the root view to fill a 14-entry array by those slots. The private
 * constructor then casts each slot to the type the parent constructor expects. The layout has no
 * variables or observed fields, so setVariable accepts nothing and executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.ConvenientBanner;
import com.zalveren.bunnylive.util.MarqueeText;

public class ActivityVipViewBindingImpl extends ActivityVipViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 13 are listed here and slot 0 is the root, so the array sized at 14 below must
    // cover the highest slot plus one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sign_editor, 1);
    sViewsWithIds.put(R.id.ivPwdState, 2);
    sViewsWithIds.put(R.id.iv_select_flag, 3);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.banner, 4);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.tvLeft, 5);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.tvRight, 6);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.tvCurrentVip, 7);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_video_exit, 8);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_title, 9);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.anchor_recycler_view, 10);
    sViewsWithIds.put(R.id.recovery_guest, 11);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.tvPrice, 12);
    sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_recharge, 13);
  }
  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;

  public ActivityVipViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 is the 13 mapped IDs plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityVipViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields; each cast follows the table, e.g. slot 10,
    // anchor_recycler_view, becomes anchorRecyclerView and slot 4 becomes banner.
    super(bindingComponent, root, 0
        , (StickyRecyclerView) bindings[10]
        , (ConvenientBanner) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[8]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[11]
        , (StickyLayout) bindings[1]
        , (MarqueeText) bindings[7]
        , (ImageView) bindings[5]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (ImageView) bindings[6]
        , (TextView) bindings[9]
        );
    // Slot 0 is the root RelativeLayout; clearing its tag and then calling setRootTag links the
    // root view to this binding.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so that every field is set before a rebind is requested.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses; any non-zero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, this only resets the flags, so hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returning false tells the caller that no variable with this ID exists.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
