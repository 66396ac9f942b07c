/*
 * Pages through prebuilt ViewGroups, adding each one to the pager when it is instantiated and
 * removing it when it is destroyed, with each view itself serving as the page key.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalveren.bunnylive.model.HomeTab;

import java.util.List;

public class GiftViewPagerAdapter extends PagerAdapter {
	// 界面列表

	private List<ViewGroup> list = null;
	private List<HomeTab> homeTabs;

	public GiftViewPagerAdapter(List<ViewGroup> list, List<HomeTab> homeTabs) {
		this.list = list;
		this.homeTabs = homeTabs;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles come from homeTabs at the same index, so homeTabs needs at least as many entries
		// as the page list.
		return homeTabs.get(position).getTabName();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(list.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(list.get(position));
		return list.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
