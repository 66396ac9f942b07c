/*
 * Static helpers over Glide that load a URL into an ImageView with default placeholder images. The
 * load variants use the ic_head_default_64 drawable and the load1 variants use ic_head_default.
 * The two-argument forms pass the matching getDefaultOption result, while the three-argument forms
 * build their own defaults when given null. loadCircle applies GlideCircleTransformWithBorder to
 * show a round image with a colored ring.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalveren.bunnylive.R;

/**
 * <p>描述：Glide简单封装</p>
 */
public class GlideImageLoader {
    /**
     * 加载网络图片
     *
     * @param path      URL
     * @param imageView imageView
     */
    public static void load(String path, ImageView imageView) {
        // These default options also set a fallback drawable, which is shown when path is null.
        load(path, imageView, getDefaultOption());
    }

    /**
     * 加载网络头像
     *
     * @param path      URL
     * @param imageView imageView
     */
    public static void load1(String path, ImageView imageView) {
        load1(path, imageView, getDefaultOption1());
    }

    /**
     * 加载网络图片
     *
     * @param path      URL
     * @param imageView imageView
     * @param option    RequestOptions
     */
    public static void load(String path, ImageView imageView, RequestOptions option) {
        // This default has no fallback drawable, so a null path shows the error image instead.
        if (option == null) {
            option = new RequestOptions();
            option.skipMemoryCache(false).placeholder(R.drawable.ic_head_default_64)
                    .error(R.drawable.ic_head_default_64)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }
        // imageView must not be null, because it supplies the context that ties the request to its
        // lifecycle.
        Context context = imageView.getContext();
        if (context != null) {
            Glide.with(context).load(path).apply(option).into(imageView);
        }
    }

    /**
     * 加载网络头像
     *
     * @param path      URL
     * @param imageView imageView
     * @param option    RequestOptions
     */
    public static void load1(String path, ImageView imageView, RequestOptions option) {
        // Uses the same defaults as load, but with the ic_head_default drawable.
        if (option == null) {
            option = new RequestOptions();
            option.skipMemoryCache(false).placeholder(R.drawable.ic_head_default)
                    .error(R.drawable.ic_head_default)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }
        Context context = imageView.getContext();
        if (context != null) {
            Glide.with(context).load(path).apply(option).into(imageView);
        }
    }

    /**
     * 加载圆形图片
     *
     * @param path        URL
     * @param imageView   imageView
     * @param borderColor 边框颜色
     * @param widthPix    宽度 dp
     */
    public static void loadCircle(String path, ImageView imageView, String borderColor, int widthPix) {
        // borderColor is parsed with Color.parseColor, so a string like "#FFFFFF" works and an
        // unrecognized one throws IllegalArgumentException. widthPix is in dp and is scaled to
        // pixels by the transform.
        Context context = imageView.getContext();
        Glide.with(context).load(path)
                .apply(new RequestOptions().placeholder(R.drawable.ic_head_default_64)
                        .error(R.drawable.ic_head_default_64)
                        .transform(new GlideCircleTransformWithBorder(context, widthPix, Color.parseColor(borderColor))))
                .into(imageView);
    }

    /**
     * 默认展示用RequestOptions
     * @return RequestOptions
     */
    public static RequestOptions getDefaultOption(){
        // A fresh RequestOptions is created on each call, so callers can change the returned
        // object without affecting other loads.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_head_default_64)
                .error(R.drawable.ic_head_default_64)
                .fallback(R.drawable.ic_head_default_64);
        return options;
    }

    /**
     * 默认展示用RequestOptions
     *
     * @return RequestOptions
     */
    public static RequestOptions getDefaultOption1() {
        // Mirrors getDefaultOption but uses ic_head_default for the placeholder, error and
        // fallback images.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_head_default)
                .error(R.drawable.ic_head_default)
                .fallback(R.drawable.ic_head_default);
        return options;
    }

}
