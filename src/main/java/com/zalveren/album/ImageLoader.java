/*
 * Static helpers that load an image path into an ImageView with Glide, using shared placeholder,
 * error and fallback drawables. Every overload ends in the RequestOptions version. That version
 * adds memory caching and automatic disk caching, and it skips the load when the view's context is
 * an activity that is finishing or has been destroyed.
 */
package com.zalveren.album;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tg.album.R;

public class ImageLoader {

    public static void load(String filePath, ImageView imageView) {
        RequestOptions options = getDefaultOption();
        load(filePath, imageView, options);
    }

    /**
     * size is passed to override, so the image is decoded at size by size pixels.
     */
    public static void load(String filePath, ImageView imageView, int size) {
        RequestOptions options = getDefaultOption().override(size);
        load(filePath, imageView, options);
    }

    public static void load(String filePath, ImageView imageView, RequestOptions options) {
        // These settings are also applied to options the caller passes in, so this method always
        // loads with both caches enabled.
        options = options.skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Context context = imageView.getContext();
        // Glide refuses to start a load for a destroyed activity, so the load is skipped instead.
        if (!isValidContextForGlide(context)) {
            return;
        }
        Glide.with(context)
                .load(filePath)
                .apply(options)
                .into(imageView);
    }

    public static RequestOptions getDefaultOption() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.error)
                .fallback(R.drawable.fallback);
        return options;
    }

    private static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        // Contexts that are not activities, such as an application context, are treated as usable.
        return true;
    }

}
