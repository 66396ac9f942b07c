/*
 * Hosts AboutDebugFragment in a plain frame layout, placing it in the fl_ly container when the
 * activity is created.
 */
package com.zalveren.bunnylive.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.fragment.AboutDebugFragment;

public class AboutDebugActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_layout);

        AboutDebugFragment aboutDebugFragment = AboutDebugFragment.getInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_ly, aboutDebugFragment);
        // commitAllowingStateLoss commits even if the activity's state has already been saved,
        // instead of throwing.
        transaction.commitAllowingStateLoss();
    }
}
