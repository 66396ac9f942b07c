/*
 * Hosts one DiscoveryFragment in rank_container under the tag "rank". It is set up in findView,
 * while initView is left empty. A fragment already found under that tag is reused instead of a new
 * one being created. It is added only if it is not already attached, and then shown.
 */
package com.zalveren.bunnylive.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ActivityRankBinding;
import com.zalveren.bunnylive.ui.activity.base.BaseBindingActivity;
import com.zalveren.bunnylive.ui.fragment.DiscoveryFragment;

public class DiscoveryRankActivity extends BaseBindingActivity<ActivityRankBinding> {

    @Override
    protected void initView() {
    }

    @Override
    protected void findView() {
        super.findView();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment restored with the activity is found here, so it is not added a second time.
        Fragment currentFragment = fragmentManager.findFragmentByTag("rank");
        if (currentFragment == null) {
            currentFragment = new DiscoveryFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!currentFragment.isAdded()) {
            transaction.add(R.id.rank_container, currentFragment, "rank");
        }
        transaction.show(currentFragment);
        // Commits even after the state has been saved, at the risk of this transaction being lost
        // on restore.
        transaction.commitAllowingStateLoss();

    }
}
