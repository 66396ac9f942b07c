package com.zalveren.bunnylive.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ViewPublicDfBinding;
import com.zalveren.bunnylive.model.DialogDataBean;
import com.zalveren.bunnylive.util.DeviceUtil;

public class PublicDF extends BaseDialogFragment {

    ViewPublicDfBinding mBinding;


    DialogDataBean dialogDataBeanTitle, dialogDataBeanLeft, dialogDataBeanRight;
    private OnClickButtonInterFace onClickButton;

    public static PublicDF getInstance() {
        PublicDF df = new PublicDF();
        return df;
    }

    private void setButtonVisible() {
        if (dialogDataBeanLeft == null) {
            mBinding.viewLine.setVisibility(View.GONE);
            mBinding.btLeft.setVisibility(View.GONE);
        }
        if (dialogDataBeanRight == null) {
            mBinding.viewLine.setVisibility(View.GONE);
            mBinding.btRight.setVisibility(View.GONE);
        }

    }

    private void setListenner() {
        mBinding.btLeft.setOnClickListener(view -> {
            if (onClickButton != null) onClickButton.onclickLeft();
            dismiss();
        });

        mBinding.btRight.setOnClickListener(view -> {
            if (onClickButton != null) onClickButton.onclickRight();
            dismiss();
        });
    }

    public PublicDF setOnclickButton(OnClickButtonInterFace onClickButton) {
        this.onClickButton = onClickButton;
        return this;
    }

    public PublicDF setTextTitLe(DialogDataBean title) {
        this.dialogDataBeanTitle = title;
        return this;
    }

    public PublicDF setTextLeft(DialogDataBean left) {
        this.dialogDataBeanLeft = left;
        return this;
    }

    public PublicDF setTextRight(DialogDataBean right) {
        this.dialogDataBeanRight = right;
        return this;
    }

    private void setView(TextView tv, DialogDataBean bean) {
        if (bean == null) return;
        tv.setText(String.valueOf(bean.getTitle()));
        String color = bean.getColor();
        if (!TextUtils.isEmpty(color)) tv.setTextColor(Color.parseColor(color));
        int textSize = bean.getTextSize();
        if (textSize > 0) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (ViewPublicDfBinding) DataBindingUtil
                .inflate(inflater, R.layout.view_public_df, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowAttr(Gravity.CENTER, DeviceUtil.dp2px(258), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView(mBinding.tvTitle, dialogDataBeanTitle);
        setView(mBinding.btLeft, dialogDataBeanLeft);
        setView(mBinding.btRight, dialogDataBeanRight);
        setButtonVisible();
        setListenner();
    }

    public interface OnClickButtonInterFace {
        void onclickLeft();

        void onclickRight();

    }
}
