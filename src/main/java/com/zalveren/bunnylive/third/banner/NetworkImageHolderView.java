/*
 * Banner page holder that builds one image view and fills it with an ad's picture through
 * GlideImageLoader.
 */
package com.zalveren.bunnylive.third.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalveren.bunnylive.model.Ad;
import com.zalveren.bunnylive.ui.view.banner.Holder;
import com.zalveren.bunnylive.util.GlideImageLoader;

/**
 * Banner page that shows an ad's image, loaded from its URL.
 */
public class NetworkImageHolderView implements Holder<Ad> {

    /**
     * Made in createView and reused by every updateUI, so createView must run before the first
     * updateUI.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and trims what overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, Ad data) {
        GlideImageLoader.load(data.getImageUrl(), imageView);
    }
}
