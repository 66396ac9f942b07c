/*
 * Shows the about screen with the app name, version label, introduction and logo. Three rows open
 * the user agreement, anchor specification and privacy pages in WebActivity, and each row passes a
 * different web_type extra. The version row counts rapid taps in a five-slot timestamp buffer and
 * opens AboutDebugActivity on the fifth tap within three seconds.
 */
package com.zalveren.bunnylive.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ui.activity.Title;
import com.zalveren.bunnylive.R;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sliding window of the last five tap times on the version row, in uptime milliseconds; zero
     * marks a slot not yet filled.
     */
    private long[] mHits = new long[5];

    public AboutActivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);

        String versionName = "V2.9.0";
        TextView txtBodoniVersion = findViewById(R.id.bodoni_version);
        TextView txtVersion = findViewById(R.id.txt_show_version);

        // Only the typeface is applied to this view here; its text is set to the app name further
        // down.
        txtBodoniVersion.setTypeface(Typeface.MONOSPACE, Typeface.BOLD_ITALIC);
        txtVersion.setText(versionName);

        findViewById(R.id.l_chatProtocol).setOnClickListener(this);
        findViewById(R.id.l_liveProtocol).setOnClickListener(this);
        findViewById(R.id.l_dataPolicy).setOnClickListener(this);
        findViewById(R.id.ll_version).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt_app_introduction)).setText(getString(R.string.app_introduction));

        ((ImageView) findViewById(R.id.about_logo)).setImageResource(R.mipmap.ic_launcher);
        ((TextView) findViewById(R.id.bodoni_version)).setText(getString(R.string.app_name));
    }

    @Override
    public Title initTitle() {
        return new Title(R.string.about_us);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each case builds its own intent, and only the web_type value differs.
            case R.id.l_chatProtocol:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("web_type", "web_user_agreement");
                startActivity(intent);
                break;
            case R.id.l_liveProtocol:
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("web_type", "web_anchor_specification");
                startActivity(intent1);
                break;
            case R.id.l_dataPolicy:
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("web_type", "web_privacy_protect");
                startActivity(intent2);
                break;
            case R.id.ll_version:
                // five clicks within three seconds open the debug page
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                // After the shift, the oldest tap sits in mHits[0] and the new tap is stored in
                // the last slot.
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // Example: taps at 1000, 1600, 2200, 2800 and 3500 ms leave mHits[0] = 1000, which
                // is at least 3500 - 3000 = 500, so the debug page opens. If the first tap had
                // been at 400, it would not open.
                if (mHits[0] >= SystemClock.uptimeMillis() - 3000) {
                    // Clearing the buffer means five more taps are needed before the page opens
                    // again.
                    mHits = new long[5];
                    startActivity(new Intent(AboutActivity.this, AboutDebugActivity.class));
                }
                break;
        }
    }

}
