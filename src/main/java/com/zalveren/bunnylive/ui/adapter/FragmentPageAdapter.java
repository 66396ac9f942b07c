/*
 * Backs a ViewPager with a list of fragments and a parallel list of titles, both indexed by page
 * position.
 */
package com.zalveren.bunnylive.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Stored as given; the titles list needs at least as many entries as the fragments, or
     * getPageTitle throws for the extra pages.
     */
    private List<? extends Fragment> mFragments;
    private List<String> mTitles;
    private List<String> mIcons = new ArrayList<>();

    public FragmentPageAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public String getIcon(int position) {
        // Positions at or past the end of the icon list return an empty string instead of
        // throwing.
        return mIcons.size() <= position ? "" : mIcons.get(position);
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged,
     * so its fragments are destroyed and rebuilt from getItem.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
