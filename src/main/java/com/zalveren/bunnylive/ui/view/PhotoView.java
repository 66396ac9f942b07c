/*
 * An image view that loads network images through GlideImageLoader, with placeholder, error and
 * fallback drawables read from XML, and plays local animated WebP resources through Glide with a
 * chosen loop count. The imgUrl data binding attribute routes into setImageURI, which is the
 * single path for URL loads.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.GlideImageLoader;

public class PhotoView extends AppCompatImageView {

    private int placeholder, error, fallback;
    private boolean needPlaceholder;


    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @BindingAdapter("imgUrl")
    public static void bindImgUrl(PhotoView view, String url) {
        view.setImageURI(url);
    }

    // 资源属性加载
    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PhotoView);
        // Each drawable defaults to eat_photo_standard_bg and needPlaceholder defaults to true, so
        // placeholders are used unless the XML turns them off.
        placeholder = array.getResourceId(R.styleable.PhotoView_placeholder, R.drawable.eat_photo_standard_bg);
        error = array.getResourceId(R.styleable.PhotoView_error, R.drawable.eat_photo_standard_bg);
        fallback = array.getResourceId(R.styleable.PhotoView_fallback, R.drawable.eat_photo_standard_bg);
        needPlaceholder = array.getBoolean(R.styleable.PhotoView_needPlaceholder, true);
        array.recycle();
    }

    // 设置网络地址
    public void setImageURI(String imageUrl) {
        // A null or empty URL returns early and leaves whatever image is already shown.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Without placeholders an empty RequestOptions is passed, so no placeholder, error or
        // fallback drawable is set.
        RequestOptions options = needPlaceholder ? getPlaceholderOptions() : new RequestOptions();
        GlideImageLoader.load(imageUrl, this, options);
    }

    private RequestOptions getPlaceholderOptions() {
        return new RequestOptions().placeholder(placeholder)
                .error(error)
                .fallback(fallback);
    }

    /**
     * 加载本地webp 动画
     */
    public void setwebpAnim(int res) {
        // Passes -1, WebpDrawable's loop-forever value.
        this.setwebpAnim(res, -1);
    }

    /**
     * 加载本地webp 动画
     */
    public void setwebpAnim(int res, int loopCount) {
        RequestBuilder<WebpDrawable> builder = Glide.with(this).as(WebpDrawable.class);
        builder.listener(new RequestListener<WebpDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<WebpDrawable> target, boolean isFirstResource) { return false; }
            @Override
            public boolean onResourceReady(WebpDrawable resource, Object model, Target<WebpDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // The loop count can only be set on the decoded drawable, so it is applied here;
                // returning false lets Glide still put the drawable into the view.
                resource.setLoopCount(loopCount);
                return false;
            }
        });
        // The resource id is turned into an android.resource URI under the app package and decoded
        // as a WebpDrawable.
        builder.load(Uri.parse("android.resource://com.zalveren.bunnylive/" + res));
        builder.into(this);
    }
}
