/*
 * Binds the views of the PhoneBindFragment layout to that fragment's fields, and sends clicks on
 * btnGetCode, btnBindPhone and gloalRoamTv to its onClick. The constructor looks up each required
 * view in source and casts it. It also keeps each clickable view in a field here, so unbind can
 * still reach it after the target's fields are cleared. unbind works once: it nulls the target's
 * fields and the listeners, and a second call throws.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;

public class PhoneBindFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind uses null here to detect a repeated call.
   */
  private PhoneBindFragment target;

  private View view7f0900e2;

  private View view7f0900d9;

  private View view7f09021f;

  public PhoneBindFragment_ViewBinding(final PhoneBindFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view is not an EditText; the quoted text
    // names the field in that error.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    // Kept so unbind can remove the listener without going through the target's field.
    view7f0900e2 = view;
    // The debouncing listener ignores a repeat click until the previous click has been processed,
    // so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_phone, "field 'btnBindPhone' and method 'onClick'");
    target.btnBindPhone = Utils.castView(view, R.id.btn_bind_phone, "field 'btnBindPhone'", Button.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gloal_roam_tv, "field 'gloalRoamTv' and method 'onClick'");
    target.gloalRoamTv = Utils.castView(view, R.id.gloal_roam_tv, "field 'gloalRoamTv'", TextView.class);
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etVerCode = null;
    target.btnGetCode = null;
    target.btnBindPhone = null;
    target.gloalRoamTv = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
  }
}
