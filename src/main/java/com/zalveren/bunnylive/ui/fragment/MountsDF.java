/*
 * Shows a centered confirmation dialog for one mount: its small mall icon, its price when above
 * zero, and a title plus left and right buttons whose text, color and size come from optional
 * DialogDataBean values. getInstance passes the MountsInfo through the arguments Bundle, onCreate
 * reads it back, and onViewCreated applies the styled texts and click handlers once. The chained
 * setters only store values, so they must be called before the view is created to take effect.
 * Either button reports to the optional listener and then dismisses the dialog.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ViewMountsDfBinding;
import com.zalveren.bunnylive.model.DialogDataBean;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.StringUtil;

/**
 * 弹窗.
 */
public class MountsDF extends BaseDialogFragment {
    /**
     * Kept from onCreateView so onViewCreated and setListenner can reach the inflated views.
     */
    ViewMountsDfBinding mBinding;
    private MountsInfo mInfo;
    private OnClickButtonInterFace onClickButton;
    DialogDataBean dialogDataBeanTitle;
    DialogDataBean dialogDataBeanLeft;
    DialogDataBean dialogDataBeanRight;

    /**
     * Stores info as a Serializable under the "MountsInfo" key, the same key onCreate reads back,
     * so the value travels with the fragment's arguments.
     */
    public static MountsDF getInstance(MountsInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("MountsInfo", info);
        MountsDF fragment = new MountsDF();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInfo = (MountsInfo) getArguments().getSerializable("MountsInfo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_mounts_df, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView(mBinding.tvTitle,dialogDataBeanTitle);
        setView(mBinding.btLeft,dialogDataBeanLeft);
        setView(mBinding.btRight,dialogDataBeanRight);
        setListenner();
        GlideImageLoader.load(mInfo.getMallIconSmall(), mBinding.ivCard);
        // A price of zero or less hides the price row; otherwise the price is formatted by
        // StringUtil.convertInt1.
        if (mInfo.getPrice() > 0) {
            mBinding.tvPrice.setVisibility(View.VISIBLE);
            mBinding.tvPrice.setText(StringUtil.convertInt1(getActivity(), mInfo.getPrice()));
        } else {
            mBinding.tvPrice.setVisibility(View.GONE);
        }
    }

    private void setListenner() {
        // The callback is optional; the dialog closes whether or not a listener was set.
        mBinding.btLeft.setOnClickListener(v -> {
            if (onClickButton != null) {
                onClickButton.onclickLeft();
            }
            dismiss();
        });
        mBinding.btRight.setOnClickListener(v -> {
            if (onClickButton != null) {
                onClickButton.onclickRight();
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when the dialog window exists: centered, 258dp wide converted to pixels,
        // with the height fitting the content.
        setWindowAttr(Gravity.CENTER, DeviceUtil.dp2px(258), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public MountsDF setOnclickButton(OnClickButtonInterFace onClickButton) {
        this.onClickButton = onClickButton;
        return this;
    }
    public MountsDF setTextTitLe(DialogDataBean dialogDataBean) {
        this.dialogDataBeanTitle = dialogDataBean;
        return this;
    }
    public MountsDF setTextLeft(DialogDataBean dialogDataBean) {
        this.dialogDataBeanLeft = dialogDataBean;
        return this;
    }
    public MountsDF setTextRight(DialogDataBean dialogDataBean) {
        this.dialogDataBeanRight = dialogDataBean;
        return this;
    }
    /**
     * A null bean leaves the layout's own text and style. The color must be a string
     * Color.parseColor accepts, such as "#666666", or that call throws IllegalArgumentException. A
     * text size of zero or less keeps the default, while a size of 14, for example, is applied as
     * 14sp.
     */
    private void setView(TextView view, DialogDataBean dialogDataBean){
        if (dialogDataBean == null) {
            return;
        }
        view.setText(String.valueOf(dialogDataBean.getTitle()));
        String color = dialogDataBean.getColor();
        if (!TextUtils.isEmpty(color)) {
            view.setTextColor(Color.parseColor(color));
        }
        int textSize = dialogDataBean.getTextSize();
        if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        }
    }

    public interface OnClickButtonInterFace {
        void onclickLeft();

        void onclickRight();
    }
}
