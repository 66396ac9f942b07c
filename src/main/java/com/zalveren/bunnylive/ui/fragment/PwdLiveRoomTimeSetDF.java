/*
 * Shows a centered input dialog for a password live room time. On OK the trimmed text is parsed,
 * and a value of at least 10 is passed to the registered listener before the dialog closes. The
 * listener must be set through the setter before the user taps OK. If it is not set, a valid value
 * is dropped while the dialog still dismisses.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ViewInputDfBinding;
import com.zalveren.bunnylive.listener.PwdLiveRoomTimeSetListener;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;

public class PwdLiveRoomTimeSetDF extends BaseDialogFragment {

    /**
     * Bound in onCreateView, so it is usable only from onViewCreated onward.
     */
    ViewInputDfBinding mBinding;
    private PwdLiveRoomTimeSetListener mPwdLiveRoomTimeSetListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_input_df, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Empty input and values below 10 both show the same tip and keep the dialog open; for
        // example "9" is rejected while "10" reaches the listener.
        mBinding.tvOk.setOnClickListener(v -> {
            String inputTime = mBinding.etInput.getText().toString().trim();

            if (TextUtils.isEmpty(inputTime)) {
                Tip.show(getString(R.string.pwd_time_set_tip_cannot_no), true);
                return;
            }
            int time = Integer.parseInt(inputTime);
            if (time < 10) {
                Tip.show(getString(R.string.pwd_time_set_tip_cannot_no), true);
                return;
            }
            if (mPwdLiveRoomTimeSetListener != null) {
                mPwdLiveRoomTimeSetListener.timeSet(time);
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is fixed at 245 dp converted to pixels and height wraps content; this is done in
        // onStart, when the dialog window already exists.
        setWindowAttr(Gravity.CENTER, DeviceUtil.dp2px(245), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPwdLiveRoomTimeSetListener(PwdLiveRoomTimeSetListener pwdLiveRoomTimeSetListener) {
        mPwdLiveRoomTimeSetListener = pwdLiveRoomTimeSetListener;
    }
}
