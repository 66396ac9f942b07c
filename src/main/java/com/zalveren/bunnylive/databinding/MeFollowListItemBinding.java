/*
 * Declares the views of the me_follow_list_item layout and two bindable variables, a child-click
 * listener and the row position, plus static factories to inflate or bind the layout. Calls
 * without a component fetch DataBindingUtil.getDefaultComponent and forward to the deprecated
 * overloads. Those pass R.layout.me_follow_list_item to ViewDataBinding.inflateInternal or bind.
 * The concrete subclass supplies the views through the protected constructor and implements the
 * abstract setters. The getters return whatever those setters stored.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnItemChildClickListener;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.util.MarqueeText;

/**
 * Views of the me_follow_list_item layout and its variables.
 */
public abstract class MeFollowListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView followAction;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvFollowAction;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final GradeLevelView userGradeLevel;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final MarqueeText userNick;

  @NonNull
  public final ImageView userSex;

  /**
   * Receives the clicked view and the row position when followAction is tapped, as wired by the
   * subclass. It may be null.
   */
  @Bindable
  protected OnItemChildClickListener mClick;

  /**
   * Boxed so it can be null. The subclass unboxes it with safeUnbox, which yields 0 for null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Only stores the eight views. The subclass passes 0 as _localFieldCount, so no observable
   * fields are watched.
   */
  protected MeFollowListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView followAction, LinearLayout ll, TextView tvFollowAction, TextView tvId, GradeLevelView userGradeLevel, CircleImageView userHead, MarqueeText userNick, ImageView userSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followAction = followAction;
    this.ll = ll;
    this.tvFollowAction = tvFollowAction;
    this.tvId = tvId;
    this.userGradeLevel = userGradeLevel;
    this.userHead = userHead;
    this.userNick = userNick;
    this.userSex = userSex;
  }

  /**
   * Implemented by the subclass, which stores the listener, marks its dirty bit, notifies BR.click
   * and requests a rebind.
   */
  public abstract void setClick(@Nullable OnItemChildClickListener click);

  @Nullable
  public OnItemChildClickListener getClick() {
    return mClick;
  }

  /**
   * Implemented by the subclass the same way as setClick, with its own dirty bit and a BR.position
   * notification.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // Returns null until setPosition has been called.
    return mPosition;
  }

  @NonNull
  public static MeFollowListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component, possibly null, plus the caller's parent and attach flag go to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFollowListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeFollowListItemBinding>inflateInternal(inflater, R.layout.me_follow_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MeFollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFollowListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<MeFollowListItemBinding>inflateInternal(inflater, R.layout.me_follow_list_item, null, false, component);
  }

  public static MeFollowListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFollowListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for me_follow_list_item is cast to this type, so view should be that layout's
    // root.
    return (MeFollowListItemBinding)bind(component, view, R.layout.me_follow_list_item);
  }
}
