package com.zalveren.bunnylive.picker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

public class FrescoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Treats path as a local file path. Width and height are ignored.
        imageView.setImageURI(Uri.parse("file://" + path));
    }

}
