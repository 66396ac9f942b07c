/*
 * Hosts two tabs, a medal wall and a glory wall, in a right-to-left-aware view pager with a
 * sliding tab strip on top. The title bar's right-hand text opens the rules page in WebActivity.
 */
package com.zalveren.bunnylive.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.ui.fragment.BaseFragment;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.adapter.FragmentPageAdapter;
import com.zalveren.bunnylive.ui.fragment.GloryWallFragment;
import com.zalveren.bunnylive.ui.fragment.MedalWallFragment;
import com.zalveren.bunnylive.ui.view.SlidingTabLayout;
import com.zalveren.bunnylive.ui.view.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class MedalAndGloryActivity extends BaseActivity {
    private FragmentPageAdapter adapter;
    private List<BaseFragment> mFragments = new ArrayList<>();
    private SlidingTabLayout slidingTabLayout;
    private RtlViewPager rtlViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_and_glory);
        setTitle(R.string.me_medal_and_glory);
        TextView tvRight = getTvRight();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.medr_rule_2);
        tvRight.setTextColor(Color.BLACK);
        tvRight.setOnClickListener(v -> WebActivity.startIntent(this, "https://www.app.example/missionrule/rule.html"));        List<String> titles = new ArrayList<>();
        // Titles and fragments are added in the same order, so index 0 pairs the medal-wall title
        // with MedalWallFragment and index 1 pairs the glory-wall title with GloryWallFragment.
        titles.add(getString(R.string.me_medal_wall));
        titles.add(getString(R.string.me_glory_wall));
        mFragments.add(new MedalWallFragment());
        mFragments.add(new GloryWallFragment());
        adapter = new FragmentPageAdapter(getSupportFragmentManager(), mFragments, titles);
        slidingTabLayout = findViewById(R.id.sliding_tabLayout);
        rtlViewPager = findViewById(R.id.rtl_view_pager);
        rtlViewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(rtlViewPager);
    }
}
