/*
 * Shows a purchase confirmation for one MountsInfo: its icon, its name, and its price per duration
 * in days. When the item's grade is above zero, it also shows a hint line with a level badge image
 * placed inside the text, plus a separate badge view. The close button dismisses the dialog. The
 * confirm button passes the same MountsInfo to the registered listener and leaves dismissing to
 * that listener.
 */
package com.zalveren.bunnylive.ui.dialog;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.DialogMountsBuyBinding;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.LevelUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingDialogFragment;

public class MountsBuyDialog extends BaseBindingDialogFragment<DialogMountsBuyBinding> {
    private OnMountsDialogClickListener mListener;
    /**
     * This is null when the no-argument constructor is used; initView then leaves every view
     * unfilled, and confirm passes null to the listener.
     */
    private final MountsInfo mInfo;

    public void setOnClickListener(OnMountsDialogClickListener listener) {
        this.mListener = listener;
    }

    public MountsBuyDialog() {
        this.mInfo = null;
    }

    public MountsBuyDialog(@NonNull MountsInfo info) {
        this.mInfo = info;
    }

    @Override
    protected void initView() {
        if (mInfo == null) return;
        GlideImageLoader.load(mInfo.getMallIconSmall(), mBinding.ivIcon);
        mBinding.tvTitle.setText(mInfo.getName());
        String price = StringUtil.convertInt(getContext(), mInfo.getPrice());
        // If convertInt returns "100" and the duration is 7, the text is "100/7" followed by the
        // recharge_day string.
        mBinding.tvDescribe.setText(String.format("%s/%s%s", price, mInfo.getDuration(), getContext().getString(R.string.recharge_day)));
        if (mInfo.getGrade() > 0) {
            mBinding.tvHint.setVisibility(View.VISIBLE);
            // the "%d" placeholder is replaced by the level badge image
            String format = getString(R.string.get_ranking_mounts_need);
            // The span below replaces exactly the two characters of "%d", so the resource must
            // contain that placeholder.
            int index = format.indexOf("%d");
            SpannableString spannableString = new SpannableString(format);
            Drawable drawable = getResources().getDrawable(LevelUtil.levelBigRes(mInfo.getGrade()));
            // ImageSpan draws with the drawable's bounds, so without setBounds the badge would
            // have zero size; this makes it a 16dp square.
            int size = SizeUtils.dp2px(16f);
            drawable.setBounds(0, 0, size, size);
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), index, index + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            mBinding.tvHint.setText(spannableString);
            mBinding.ivLevel.setImageResource(LevelUtil.levelBigRes(mInfo.getGrade()));
        } else {
            mBinding.tvHint.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        // Confirm does not dismiss; if no listener is set, tapping it does nothing.
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCLick(mInfo);
            }
        });
    }

    public interface OnMountsDialogClickListener {
        void onCLick(MountsInfo info);
    }
}
