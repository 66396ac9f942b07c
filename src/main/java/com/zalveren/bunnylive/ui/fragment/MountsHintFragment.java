/*
 * Shows a hint page with its toolbar pushed below the status bar; the back icon hides this
 * fragment rather than closing the screen, and only when the host is MountsActivity.
 */
package com.zalveren.bunnylive.ui.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.zalveren.bunnylive.databinding.FragmentMountsHintBinding;
import com.zalveren.bunnylive.ui.activity.MountsActivity;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;

public class MountsHintFragment extends BaseBindingFragment<FragmentMountsHintBinding> {

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.rlToolBar);
    }

    @Override
    protected void initListener() {
        mBinding.ivBack.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof MountsActivity) {
                FragmentManager mManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = mManager.beginTransaction();
                // Hides rather than removes, so the fragment stays attached;
                // commitAllowingStateLoss lets this run even after the activity's state has been
                // saved.
                transaction.hide(this);
                transaction.commitAllowingStateLoss();
            }
        });
    }


}
