/*
 * Binding for the watch_end_fragment layout that exposes each view with an id as a public final
 * field and holds one bindable click listener. The static inflate and bind overloads all pass
 * R.layout.watch_end_fragment to ViewDataBinding, which returns the concrete subclass. Because
 * setClick is abstract, storing the listener and scheduling a rebind are left to that subclass.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public abstract class WatchEndFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final CircleImageView sdHead;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final Button tvFollow;

  @NonNull
  public final TextView tvFollowTip;

  @NonNull
  public final Button tvHome;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvLiveEndMessage;

  @NonNull
  public final TextView tvName;

  /**
   * Single listener shared by the clickable views. It is null until setClick runs and is read by
   * getClick and by the subclass when a click arrives.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The subclass finds the views and passes them in. _localFieldCount is the number of observable
   * fields this binding tracks, and it is forwarded unchanged to ViewDataBinding.
   */
  protected WatchEndFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, RelativeLayout flContent, ImageView ivBackground, LinearLayout llInfo,
      CircleImageView sdHead, TextView tvDuration, Button tvFollow, TextView tvFollowTip,
      Button tvHome, TextView tvIdx, TextView tvLiveEndMessage, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.flContent = flContent;
    this.ivBackground = ivBackground;
    this.llInfo = llInfo;
    this.sdHead = sdHead;
    this.tvDuration = tvDuration;
    this.tvFollow = tvFollow;
    this.tvFollowTip = tvFollowTip;
    this.tvHome = tvHome;
    this.tvIdx = tvIdx;
    this.tvLiveEndMessage = tvLiveEndMessage;
    this.tvName = tvName;
  }

  /**
   * Implementations store the listener in mClick and request a new binding pass.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static WatchEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchEndFragmentBinding>inflateInternal(inflater, R.layout.watch_end_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container.
   */
  @NonNull
  public static WatchEndFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WatchEndFragmentBinding>inflateInternal(inflater, R.layout.watch_end_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the next overload relies on the view having
   * come from watch_end_fragment.
   */
  public static WatchEndFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchEndFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WatchEndFragmentBinding)bind(component, view, R.layout.watch_end_fragment);
  }
}
