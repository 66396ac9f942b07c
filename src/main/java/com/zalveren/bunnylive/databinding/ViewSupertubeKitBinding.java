/*
 * Declares the public binding type for the view_supertube_kit layout, with 36 final view fields, a
 * bindable click listener and static entry points. The inflate overloads create the layout, while
 * the bind overloads attach to a root that is already inflated. A subclass supplies every view
 * through the constructor and implements setClick; getClick reads back the stored listener.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSupertubeKitBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null: the constructor assigns it once, and the binding
   * never replaces it.
   */
  @NonNull
  public final TextView agentIpCopy;

  @NonNull
  public final TextView agentIpTv;

  @NonNull
  public final TextView anchorIpTv;

  @NonNull
  public final TextView availableTimeTv;

  @NonNull
  public final TextView averageRateTv;

  @NonNull
  public final TextView changeCdnTv;

  @NonNull
  public final TextView changePushNodeTv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView codeCopy;

  @NonNull
  public final RelativeLayout currenPushNodeRl;

  @NonNull
  public final TextView currenPushNodeTv;

  @NonNull
  public final TextView currentAppTv;

  @NonNull
  public final TextView currentCodeRateTv;

  @NonNull
  public final TextView currentVersionTv;

  @NonNull
  public final TextView delayTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView frameLossRateTv;

  @NonNull
  public final TextView framesNumberTv;

  /**
   * inputIpNodeTv is the only EditText among the fields, and it receives the same click forwarding
   * as the copy views.
   */
  @NonNull
  public final EditText inputIpNodeTv;

  @NonNull
  public final TextView ipAttributionTv;

  @NonNull
  public final TextView ipCopy;

  @NonNull
  public final TextView ipLocalCopy;

  /**
   * Of the fields, only currenPushNodeRl (a RelativeLayout) and kitScrollView (a ScrollView) are
   * not TextView types.
   */
  @NonNull
  public final ScrollView kitScrollView;

  @NonNull
  public final TextView liveDurationTv;

  @NonNull
  public final TextView nameCopy;

  @NonNull
  public final TextView onlinePopulationTv;

  @NonNull
  public final TextView phoneCopy;

  @NonNull
  public final TextView pushCopy;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final TextView resolvingPowerTv;

  @NonNull
  public final TextView roomIpCopy;

  @NonNull
  public final TextView roomIpTv;

  @NonNull
  public final TextView shareTimesTv;

  @NonNull
  public final TextView steamCopy;

  @NonNull
  public final TextView streamNameTv;

  @NonNull
  public final TextView uploadedTrafficTv;

  /**
   * This holds the last listener passed to setClick; the forwarders read it on every tap, so while
   * it is null every tap is ignored.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observable fields tracked, and the view parameters follow
   * the field declaration order; a new view needs the same position in this list and in every
   * caller of the constructor.
   */
  protected ViewSupertubeKitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agentIpCopy, TextView agentIpTv, TextView anchorIpTv, TextView availableTimeTv,
      TextView averageRateTv, TextView changeCdnTv, TextView changePushNodeTv, TextView closeTv,
      TextView codeCopy, RelativeLayout currenPushNodeRl, TextView currenPushNodeTv,
      TextView currentAppTv, TextView currentCodeRateTv, TextView currentVersionTv,
      TextView delayTv, TextView deviceNameTv, TextView frameLossRateTv, TextView framesNumberTv,
      EditText inputIpNodeTv, TextView ipAttributionTv, TextView ipCopy, TextView ipLocalCopy,
      ScrollView kitScrollView, TextView liveDurationTv, TextView nameCopy,
      TextView onlinePopulationTv, TextView phoneCopy, TextView pushCopy, TextView refreshTv,
      TextView resolvingPowerTv, TextView roomIpCopy, TextView roomIpTv, TextView shareTimesTv,
      TextView steamCopy, TextView streamNameTv, TextView uploadedTrafficTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentIpCopy = agentIpCopy;
    this.agentIpTv = agentIpTv;
    this.anchorIpTv = anchorIpTv;
    this.availableTimeTv = availableTimeTv;
    this.averageRateTv = averageRateTv;
    this.changeCdnTv = changeCdnTv;
    this.changePushNodeTv = changePushNodeTv;
    this.closeTv = closeTv;
    this.codeCopy = codeCopy;
    this.currenPushNodeRl = currenPushNodeRl;
    this.currenPushNodeTv = currenPushNodeTv;
    this.currentAppTv = currentAppTv;
    this.currentCodeRateTv = currentCodeRateTv;
    this.currentVersionTv = currentVersionTv;
    this.delayTv = delayTv;
    this.deviceNameTv = deviceNameTv;
    this.frameLossRateTv = frameLossRateTv;
    this.framesNumberTv = framesNumberTv;
    this.inputIpNodeTv = inputIpNodeTv;
    this.ipAttributionTv = ipAttributionTv;
    this.ipCopy = ipCopy;
    this.ipLocalCopy = ipLocalCopy;
    this.kitScrollView = kitScrollView;
    this.liveDurationTv = liveDurationTv;
    this.nameCopy = nameCopy;
    this.onlinePopulationTv = onlinePopulationTv;
    this.phoneCopy = phoneCopy;
    this.pushCopy = pushCopy;
    this.refreshTv = refreshTv;
    this.resolvingPowerTv = resolvingPowerTv;
    this.roomIpCopy = roomIpCopy;
    this.roomIpTv = roomIpTv;
    this.shareTimesTv = shareTimesTv;
    this.steamCopy = steamCopy;
    this.streamNameTv = streamNameTv;
    this.uploadedTrafficTv = uploadedTrafficTv;
  }

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * The implementation stores the listener, marks a dirty bit, sends a change notification for the
   * property and requests a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @NonNull
  public static ViewSupertubeKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; parent supplies layout params, and attachToParent
    // decides whether the new root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSupertubeKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, cast to this type;
    // the component is passed as an untyped Object.
    return ViewDataBinding.<ViewSupertubeKitBinding>inflateInternal(inflater, R.layout.view_supertube_kit, parent, attachToParent, component);
  }

  @NonNull
  public static ViewSupertubeKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSupertubeKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root receives no container layout params and stays detached until the
    // caller adds it.
    return ViewDataBinding.<ViewSupertubeKitBinding>inflateInternal(inflater, R.layout.view_supertube_kit, null, false, component);
  }

  public static ViewSupertubeKitBinding bind(@NonNull View view) {
    // view must be the root of an inflated view_supertube_kit layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSupertubeKitBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by layout id, and its result is cast to this type.
    return (ViewSupertubeKitBinding)bind(component, view, R.layout.view_supertube_kit);
  }
}
