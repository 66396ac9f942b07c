/*
 * Declares a FragmentStateAdapter whose data setter takes a list of BaseFragment pages; the
 * protected constructor passes a null Fragment to the superclass, so only subclasses or
 * same-package code can create it.
 */
package com.zalveren.bunnylive.ui.view.banner;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.ui.fragment.BaseFragment;

import java.util.List;

public class BannerFragmentStatePager extends FragmentStateAdapter {

    protected BannerFragmentStatePager() {
        super((Fragment) null);
    }

    public void setData(List<BaseFragment> mFragmentList) {
        throw null;
    }

    @Override
    public Fragment createFragment(int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }
}
