/*
 * Switches which fragment from a fixed list is visible in one container, hiding the previous
 * fragment and adding the target on first use. Each fragment is tagged with its list position, so
 * a later switch finds the same instance and shows it again instead of adding it twice.
 * mCurrentIndex tracks the visible position and starts at 0.
 */
package com.zalveren.bunnylive.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.ui.fragment.BaseFragment;

import java.util.List;

public class FragmentManager {
    private List<BaseFragment> mData;
    private androidx.fragment.app.FragmentManager mManager;
    private int mContainers;
    private int mCurrentIndex;

    public FragmentManager(List<BaseFragment> data, androidx.fragment.app.FragmentManager manager, int idContainer) {
        this.mData = data;
        this.mManager = manager;
        this.mContainers = idContainer;
        mCurrentIndex = 0;
    }

    /**
     * 切换fragment
     */
    public void changeFragment(int position) {
        // Hiding runs in its own transaction, which is committed before the show transaction.
        hideFragment(mData.get(mCurrentIndex));

        FragmentTransaction fragmentTransaction = mManager.beginTransaction();
        // The tag lookup decides between reusing an existing fragment and adding it for the first
        // time.
        Fragment fragment = mManager.findFragmentByTag(String.valueOf(position));
        if (fragment == null) {
            fragment = mData.get(position);
            fragmentTransaction.add(mContainers, fragment, String.valueOf(position));
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.show(fragment);
        }
        mCurrentIndex = position;
        // commitAllowingStateLoss lets the switch run even after the host has saved its state, but
        // the change can then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = mManager.beginTransaction();
        if (null == fragment)
            return;
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
