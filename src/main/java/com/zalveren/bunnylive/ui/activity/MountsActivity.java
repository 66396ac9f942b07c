package com.zalveren.bunnylive.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.ui.activity.Title;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.adapter.FragmentPageAdapter;
import com.zalveren.bunnylive.ui.fragment.MountsHintFragment;
import com.zalveren.bunnylive.ui.fragment.MountsMallFragment;
import com.zalveren.bunnylive.ui.fragment.MountsMineFragment;
import com.zalveren.bunnylive.ui.view.SlidingTabLayout;
import com.zalveren.bunnylive.ui.view.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Mounts screen: page 0 is the mall, page 1 the user's own mounts. The right toolbar text shows
 * the mounts hint page over the screen.
 */
public class MountsActivity extends BaseActivity {

    private RtlViewPager viewPager;
    private MountsHintFragment hintFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mounts_activity);
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // Titles and fragments are paired by index, so page 0 is the mall.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MountsMallFragment());
        fragments.add(new MountsMineFragment());
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.mounts_title1));
        titles.add(getString(R.string.mounts_title2));
        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);

        TextView tvRight = getTvRight();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.mounts_title_hint);
        tvRight.setOnClickListener(v -> showHint());
    }

    @Override
    public Title initTitle() {
        return new Title(R.string.user_mounts);
    }

    /** Shows the hint page; its back icon only hides it, so it is shown again next time. */
    private void showHint() {
        if (hintFragment == null) {
            hintFragment = new MountsHintFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, hintFragment)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(hintFragment)
                    .commitAllowingStateLoss();
        }
    }

    public void changePage(int page) {
        viewPager.setCurrentItem(page);
    }
}
