/*
 * Account security screen driven by AccountVM. initData asks the model to load, and the
 * isBindLiveData observer reacts to each result; a result of 1 means a phone is already bound.
 * Both buttons read the current LiveData value. The bind button opens BindPhoneActivity only when
 * no phone is bound. The modify button opens ModifyPwdActivity with the bound area code and
 * number, or shows a tip when no phone is bound.
 */
package com.zalveren.bunnylive.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ActivityAccountBinding;
import com.zalveren.bunnylive.ui.activity.base.BaseBindingToolBarActivity;
import com.zalveren.bunnylive.ui.vm.AccountVM;
import com.zalveren.bunnylive.util.Tip;

/**
 * 账户页面
 */
public class AccountActivity extends BaseBindingToolBarActivity<ActivityAccountBinding> {

    private AccountVM mViewModel;

    @Override
    protected void findView() {
        super.findView();
        // ViewModelProviders scopes the model to this activity, so it survives configuration
        // changes and is the same instance the observer below watches.
        mViewModel = ViewModelProviders.of(this).get(AccountVM.class);
    }

    @Override
    protected void initData() {
        mViewModel.init();
    }

    @Override
    protected void initView() {
        setTitle(R.string.bunny_safety);
    }

    @Override
    protected void initListener() {
        mBinding.tvBinding.setOnClickListener(v -> {
            // When a phone is already bound, tapping bind does nothing.
            if (mViewModel.isBindLiveData.getValue().getResult() == 1) return;
            startActivity(new Intent(this, BindPhoneActivity.class));
        });
        mBinding.tvModify.setOnClickListener(v -> {
            if (mViewModel.isBindLiveData.getValue().getResult() == 1) {
                Intent intent = new Intent(this, ModifyPwdActivity.class);
                intent.putExtra("areaCode", mViewModel.isBindLiveData.getValue().getTelAreaNo());
                intent.putExtra("phoneNum", mViewModel.isBindLiveData.getValue().getPhoneNum());
                startActivity(intent);
            } else {
                Tip.show(getString(R.string.unbind_phone));
            }
        });

        mViewModel.isBindLiveData.observe(this, response -> {
            // Both buttons are enabled on every response, whatever its result. The hint is shown
            // only for result 1 and is never hidden again here.
            mBinding.tvModify.setEnabled(true);
            mBinding.tvBinding.setEnabled(true);
            if (response.getResult() == 1) {
                mBinding.tvHint.setVisibility(View.VISIBLE);
                mBinding.tvHint.setText(getString(R.string.binding_hint));
            }
        });
    }
}
