/*
 * Shows a purchase-success message built from the mount's name and duration; both the close and
 * confirm buttons only dismiss it.
 */
package com.zalveren.bunnylive.ui.dialog;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.DialogMountsBuySuccessBinding;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingDialogFragment;

public class MountsBuySuccessDialog extends BaseBindingDialogFragment<DialogMountsBuySuccessBinding> {
    private final MountsInfo mInfo;

    public MountsBuySuccessDialog() {
        this(null);
    }

    public MountsBuySuccessDialog(MountsInfo info) {
        super();
        this.mInfo = info;
    }

    @Override
    protected void initView() {
        if (mInfo == null) return;
        // The congratulations_to_purchase format receives two arguments in this order: the name,
        // then the duration.
        String text = String.format(getString(R.string.congratulations_to_purchase), mInfo.getName(), mInfo.getDuration());
        mBinding.tvDescribe.setText(text);
    }

    @Override
    protected void initListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.tvConfirm.setOnClickListener(v -> dismiss());
    }
}
