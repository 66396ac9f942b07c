/*
 * Hosts a Facebook share: it reads the share parameters from its launch Intent, sets up the
 * callback manager and starts the dialog through FacebookHelper. When the dialog returns, its
 * result is handed to that manager, which fires the callback that posts the event, and the
 * activity closes.
 */
package com.zalveren.bunnylive.third.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;

public class FacebookShare extends Activity {

    private CallbackManager callBackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type and platform default to 1 when the extras are absent, giving an image-link share
        // through ShareDialog.
        int type = getIntent().getIntExtra("type", 1);
        int platform = getIntent().getIntExtra("platform", 1);
        String mShareUrl = getIntent().getStringExtra("share_url");
        String desc = getIntent().getStringExtra("desc");
        String title = getIntent().getStringExtra("title");
        String h5_title = getIntent().getStringExtra("h5_title");
        String mPhoto = getIntent().getStringExtra("photo");
        // Created before the url check, so callBackManager is set even when no share starts.
        callBackManager = FacebookHelper.initCallbackManager(this);
        if (mShareUrl == null) {
            return;
        }

        // Types 2 and 4 both become an H5 share titled with h5_title; any other type starts no
        // dialog.
        if (type == 1) {
            //分享图片链接
            FacebookHelper.showLink2Facebook(this, title, mShareUrl, mPhoto, 1, platform);
        } else if (type == 2 || type == 4) {
            //分享H5链接
            FacebookHelper.showLink2Facebook(this, h5_title, mShareUrl, desc, 2, platform);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the registered callback post the share outcome before the activity
        // finishes.
        callBackManager.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
