/*
 * Shares a link to Twitter through the SDK's tweet composer and attaches the anchor's image. The
 * constructor stores the description, URL, image URL and an optional ready bitmap, then
 * initializes the SDK. start checks the storage permission and writes the image from getAnchorHead
 * into the device's media store to get a content Uri. It then opens the composer with that image,
 * the description and the URL. getAnchorHead falls back to a bundled default head drawable when no
 * image is available.
 */
package com.zalveren.bunnylive.twitter;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.util.Tip;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

public class TwitterShare {

    private Activity activity;
    private String share_url;
    private String desc;
    private String photo;
    private Bitmap bitmap;

    public TwitterShare(Activity activity, String share_url, String title, String desc, String photo) {
        // There is no preloaded bitmap here, so getAnchorHead relies on photo or the default
        // drawable.
        this(activity, share_url, title, desc, photo, null);
    }

    public TwitterShare(Activity activity, String share_url, String title, String desc, String photo, Bitmap bitmap) {
        this.activity = activity;
        this.desc = desc;
        this.share_url = share_url;
        this.photo = photo;
        this.bitmap = bitmap;

        Twitter.initialize(activity);
    }


    /**
     * Returns false only when the write-storage permission is missing, after showing a tip. Every
     * other path returns true, including a malformed share_url: there the exception is printed and
     * the composer is not shown.
     */
    public boolean start(int pId, int requestCode) {
        boolean isPermissionOK = EasyPermission.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!isPermissionOK) {
            Tip.show(R.string.no_authority);
            return false;
        }
        try {
            String urlImage = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    getAnchorHead(), null, null);
            // insertImage returns null when the insert fails. The empty string then parses to an
            // empty Uri and the composer is still built.
            if (null == urlImage) {
                urlImage = "";
            }
            Uri myUri = Uri.parse(urlImage);

            TweetComposer.Builder builder = new TweetComposer.Builder(activity).image(myUri);
            // A null description becomes an empty tweet text.
            builder.text(desc == null ? "" : desc);

            builder.url(new URL(share_url));

            builder.show();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * 获取主播图片
     */
    private Bitmap getAnchorHead() {
        // A null or empty photo URL skips loading and uses the default head drawable.
        if (photo != null && !"".equals(photo)) {
            try {
                // Glide delivers the decoded image through onResourceReady, which stores it in the
                // bitmap field.
                Glide.with(activity).asBitmap().load(photo).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmap = resource;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The field may already hold a bitmap passed to the constructor or stored by a load
            // callback. Otherwise the default drawable is decoded.
            if (bitmap != null) {
                return bitmap;
            } else {
                return BitmapFactory.decodeResource(activity.getResources(), R.drawable.lives_default_head);
            }
        } else
            return BitmapFactory.decodeResource(activity.getResources(), R.drawable.lives_default_head);
    }
}
