/*
 * Gives typed access to eight views of include_user_info: three CircleImageViews, a
 * RelativeLayout, three TextViews and a LinearLayout. It also carries one bindable click listener.
 * Static factories inflate that layout or wrap an existing view from it. Each factory overload
 * without a component fills in DataBindingUtil's default component and forwards to an overload
 * that passes R.layout.include_user_info to ViewDataBinding. setClick is abstract, so the
 * implementing class stores the listener and applies it, while getClick reads it here.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;

/**
 * Views of the include_user_info layout and its variables.
 */
public abstract class IncludeUserInfoBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, assigned once by the constructor.
   */
  @NonNull
  public final CircleImageView guard1;

  @NonNull
  public final CircleImageView guard2;

  @NonNull
  public final CircleImageView guard3;

  @NonNull
  public final RelativeLayout rlFamilyLayout;

  @NonNull
  public final TextView tvFamilyText;

  @NonNull
  public final TextView tvGotoMyself;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final LinearLayout userGuardRank;

  /**
   * Current click listener; it stays null until setClick runs.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The base class is initialised before the views are stored; the view parameters are in
   * alphabetical order of field name, and the caller must match that order.
   */
  protected IncludeUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView guard1, CircleImageView guard2, CircleImageView guard3, RelativeLayout rlFamilyLayout, TextView tvFamilyText, TextView tvGotoMyself, TextView tvSexValue, LinearLayout userGuardRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guard1 = guard1;
    this.guard2 = guard2;
    this.guard3 = guard3;
    this.rlFamilyLayout = rlFamilyLayout;
    this.tvFamilyText = tvFamilyText;
    this.tvGotoMyself = tvGotoMyself;
    this.tvSexValue = tvSexValue;
    this.userGuardRank = userGuardRank;
  }

  /**
   * The implementing class must store the listener in mClick and schedule a rebind for the change
   * to reach the views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the new view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the binding type returned for include_user_info.
    return ViewDataBinding.<IncludeUserInfoBinding>inflateInternal(inflater, R.layout.include_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by forwarding with the default component.
   */
  @NonNull
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeUserInfoBinding>inflateInternal(inflater, R.layout.include_user_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_user_info instead of inflating a new one.
   */
  public static IncludeUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this layout, since its id selects the binding that is
    // created.
    return (IncludeUserInfoBinding)bind(component, view, R.layout.include_user_info);
  }
}
