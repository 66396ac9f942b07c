/*
 * WebActivity variant with its own layout. The "web_orientation" intent extra drives window setup:
 * onCreate may switch to fullscreen and force landscape, and hideGameLoading can force landscape
 * later. A configuration change reloads one game, and each stop triggers a BaseSocket update.
 */
package com.zalveren.bunnylive.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.net.BaseSocket;

/**
 * 游戏 WebActivity
 */

public class WebGameActivity extends WebActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 全屏并隐藏标题栏
        int orientation = getIntent().getIntExtra("web_orientation", -1);
        // -1 is the default when the extra is absent, so without it the page keeps its normal
        // window and orientation.
        if (orientation == -1) {
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        // Fullscreen and the hidden title bar are applied together, and only when an action bar
        // exists.
        if (actionBar != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            actionBar.hide();
        }
        // Landscape is forced here only when gameId is -1; for other games with extra 1, landscape
        // may instead come from hideGameLoading.
        if (orientation == 1 && gameId == -1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void onClose(View view) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BaseSocket.getInstance().updateCash4Charge();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 屏幕方向改变后重新加载该游戏页面
        if (gameId == 104) {
            web.reload();
        }
    }

    @Override
    protected void hideGameLoading() {
        runOnUiThread(() -> {
            int currentOrientation = getResources().getConfiguration().orientation;

            // When the screen is already landscape there is nothing to do, so no orientation
            // request is repeated.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                return;
            }

            int orientation = getIntent().getIntExtra("web_orientation", -1);
            if (orientation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }
}
