/*
 * A picture-picker image engine backed by Glide, shared as one lazily created instance. Folder and
 * grid thumbnails are center-cropped into their views. The preview load fetches a bitmap, so its
 * size is known before choosing a view. Long images go to the subsampling view and others to the
 * plain image view, with the picker's loading callback driven by Glide's load events.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picture picker's images with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * volatile makes the double-checked creation in createGlideEngine publish a fully built
     * instance.
     */
    private static volatile GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) instance = new GlideEngine();
            }
        }
        return instance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // A plain load with Glide's default scaling for the view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The preview: a long image goes to the scaling view, any other to the image view, with the
     * loading indicator shown while it loads.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap gives the decoded width and height needed to tell a long image apart.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) callback.onHideLoading();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) callback.onHideLoading();
                // With no long-image view given, every image counts as not long and goes to
                // imageView.
                boolean isLong = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                // Exactly one of the two views is visible afterwards.
                if (longImageView != null) longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                if (isLong) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // centerCrop fills the view and cuts off the edges that overflow.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
