package com.zalveren.bunnylive.instagram;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.Tip;

/**
 * Hands the share text (title, description and link) to the Instagram app, or tells the user to
 * install it.
 */
public class InstagramShare {

    private static final String PACKAGE = "com.instagram.android";

    private final Activity activity;
    private final String shareUrl;
    private final String title;
    private final String desc;

    /**
     * photo (the anchor's picture URL) is not sent: the text share carries no image.
     */
    public InstagramShare(Activity activity, String shareUrl, String title, String desc, String photo) {
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.title = title;
        this.desc = desc;
    }

    /**
     * Starts Instagram for a result with requestCode, as TwitterShare.start takes the same two
     * numbers; pId is not needed here. Returns false when Instagram is not installed.
     */
    public boolean start(int pId, int requestCode) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, desc, shareUrl}) {
            if (TextUtils.isEmpty(part)) continue;
            if (text.length() > 0) text.append('\n');
            text.append(part);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Tip.show(R.string.instagram_install_tip);
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}
