/*
 * Declares the typed view handles and the click-listener property for the lock-limit gift dialog
 * layout, plus static entry points that inflate that layout or attach to an already inflated view.
 * Each public view field is set once in the constructor and never reassigned. A concrete subclass
 * supplies setClick, which stores the handler in mClick and triggers the rebind that wires the
 * listeners. Callers use inflate or bind to get an instance, then call setClick to route the
 * dialog's clicks to their own handler.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;

public abstract class ChooseLockLimitGiftDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnConfirmChoose;

  @NonNull
  public final Button btnSetGift;

  @NonNull
  public final Group chooseGiftGroup;

  @NonNull
  public final View confirmBg;

  @NonNull
  public final Group confirmGroup;

  @NonNull
  public final View cutLineBottom;

  @NonNull
  public final View cutLineMiddle;

  @NonNull
  public final View cutLineTop;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final EditText evGiftNum;

  @NonNull
  public final View giftListBg;

  @NonNull
  public final View holder;

  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvGiftList;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftNumHint;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvSecond;

  /**
   * A single handler shared by every clickable view in the layout. It is held here so getClick can
   * read it, and it is written only through the subclass's setClick; it may be null, in which case
   * clicks are ignored.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Receives views already located and cast by the concrete subclass, in this parameter order.
   * _localFieldCount is passed on to ViewDataBinding; the subclass passes 0 because it observes no
   * fields.
   */
  protected ChooseLockLimitGiftDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, Button btnConfirmChoose, Button btnSetGift,
      Group chooseGiftGroup, View confirmBg, Group confirmGroup, View cutLineBottom,
      View cutLineMiddle, View cutLineTop, EditText editInput, EditText evGiftNum, View giftListBg,
      View holder, SimpleDraweeView ivGift, ConstraintLayout root, RecyclerView rvGiftList,
      TextView tvGiftNum, TextView tvGiftNumHint, TextView tvGiftTitle, TextView tvInput,
      TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnConfirmChoose = btnConfirmChoose;
    this.btnSetGift = btnSetGift;
    this.chooseGiftGroup = chooseGiftGroup;
    this.confirmBg = confirmBg;
    this.confirmGroup = confirmGroup;
    this.cutLineBottom = cutLineBottom;
    this.cutLineMiddle = cutLineMiddle;
    this.cutLineTop = cutLineTop;
    this.editInput = editInput;
    this.evGiftNum = evGiftNum;
    this.giftListBg = giftListBg;
    this.holder = holder;
    this.ivGift = ivGift;
    this.root = root;
    this.rvGiftList = rvGiftList;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftNumHint = tvGiftNumHint;
    this.tvGiftTitle = tvGiftTitle;
    this.tvInput = tvInput;
    this.tvSecond = tvSecond;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ChooseLockLimitGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseLockLimitGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout under the given parent; when attachToRoot is false, the parent
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ChooseLockLimitGiftDialogBinding>inflateInternal(inflater, R.layout.choose_lock_limit_gift_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseLockLimitGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseLockLimitGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout parameters from the layout file are not resolved
    // against any container, and the view is left unattached.
    return ViewDataBinding.<ChooseLockLimitGiftDialogBinding>inflateInternal(inflater, R.layout.choose_lock_limit_gift_dialog, null, false, component);
  }

  public static ChooseLockLimitGiftDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseLockLimitGiftDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this dialog layout rather than inflating a new
    // one.
    return (ChooseLockLimitGiftDialogBinding)bind(component, view, R.layout.choose_lock_limit_gift_dialog);
  }
}
