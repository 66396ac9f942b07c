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
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;

/**
 * Views of the voice_talk_queue layout and its variables.
 */
public abstract class VoiceTalkQueueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivEditContentClose;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final LinearLayout llUserCancleQueue;

  @NonNull
  public final RecyclerView rvQueue;

  @NonNull
  public final TextView tvAnchorQueue;

  @NonNull
  public final TextView tvCancleQueue;

  @NonNull
  public final TextView tvQueue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineBottom;

  @Bindable
  protected View.OnClickListener mClick;

  protected VoiceTalkQueueBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnSetting, TextView ivClose, ImageView ivEditContentClose, LinearLayout llNodata, LinearLayout llUserCancleQueue, RecyclerView rvQueue, TextView tvAnchorQueue, TextView tvCancleQueue, TextView tvQueue, TextView tvTitle, View viewLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.ivClose = ivClose;
    this.ivEditContentClose = ivEditContentClose;
    this.llNodata = llNodata;
    this.llUserCancleQueue = llUserCancleQueue;
    this.rvQueue = rvQueue;
    this.tvAnchorQueue = tvAnchorQueue;
    this.tvCancleQueue = tvCancleQueue;
    this.tvQueue = tvQueue;
    this.tvTitle = tvTitle;
    this.viewLineBottom = viewLineBottom;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static VoiceTalkQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceTalkQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceTalkQueueBinding>inflateInternal(inflater, R.layout.voice_talk_queue, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceTalkQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceTalkQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoiceTalkQueueBinding>inflateInternal(inflater, R.layout.voice_talk_queue, null, false, component);
  }

  public static VoiceTalkQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceTalkQueueBinding bind(@NonNull View view, @Nullable Object component) {
    return (VoiceTalkQueueBinding)bind(component, view, R.layout.voice_talk_queue);
  }
}
