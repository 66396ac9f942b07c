/*
 * Sets up the Fresco image pipeline once and then loads URLs into SimpleDraweeView widgets through
 * it. init builds two disk caches under the app cache directory, a memory trim callback and an
 * OkHttp-backed pipeline config, then calls Fresco.initialize. init must run before any loadUrl
 * call, because loadUrl asks Fresco for a controller builder. The shorter loadUrl overloads fill
 * in defaults and pass everything to the five-argument version.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.network.http.OkHttpUtil;

public class FrescoUtil {
    public static void init(Context context) {
        ImagePipelineConfig config;
        {
            /* 主磁盘缓存配置 */
            DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                    .setMaxCacheSize(50 * ByteConstants.MB)
                    .setBaseDirectoryName("fresco")
                    .setBaseDirectoryPathSupplier(() -> context.getCacheDir())
                    .build();

            /* 小图磁盘缓存配置 */
            DiskCacheConfig diskSmallCacheConfig = DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryName("fresco_small")
                    .setMaxCacheSize(10 * ByteConstants.MB)
                    .setMaxCacheSizeOnLowDiskSpace(5 * ByteConstants.MB)
                    .setBaseDirectoryPathSupplier(() -> context.getCacheDir())
                    .build();

            /* 动态内存清理器 */
            MemoryTrimmableRegistry memoryTrimmableRegistry = NoOpMemoryTrimmableRegistry.getInstance();
            // Registers a callback that, when the registry reports memory pressure, drops every
            // in-memory image cache rather than trimming part of it.
            memoryTrimmableRegistry.registerMemoryTrimmable(trimType -> {
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                // Matches on the suggested trim ratio, not on the enum constant itself, so any
                // trim type whose ratio equals one of these three also clears the caches; all
                // other ratios are ignored.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio) {
                    Fresco.getImagePipeline().clearMemoryCaches();
                }
            });

            // Network fetches go through the app's shared OkHttp client. RGB_565 stores 2 bytes
            // per pixel instead of the 4 used by ARGB_8888 and drops alpha, which halves bitmap
            // memory. Downsampling lets the ResizeOptions from loadUrl shrink images while they
            // are decoded.
            config = OkHttpImagePipelineConfigFactory.newBuilder(context, OkHttpUtil.getOkHttpClient())
                    .setMainDiskCacheConfig(diskCacheConfig)
                    .setSmallImageDiskCacheConfig(diskSmallCacheConfig)
                    .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
                    .setBitmapsConfig(Bitmap.Config.RGB_565)
                    .setDownsampleEnabled(true)
                    .build();
        }
        Fresco.initialize(context, config);
    }

    /**
     * 加载图片
     */
    public static void loadUrl(String uriStr, SimpleDraweeView simpleDraweeView) {
        // Passing -1 for both sizes means no resize hint, so the image decodes at its own size.
        loadUrl(uriStr, simpleDraweeView, -1, -1);
    }

    public static void loadUrl(String uriStr, SimpleDraweeView simpleDraweeView, int width, int height) {
        loadUrl(uriStr, simpleDraweeView, width, height, null);
    }

    public static void loadUrl(String uriStr, SimpleDraweeView simpleDraweeView, int width, int height, BaseControllerListener<ImageInfo> baseControllerListener) {
        // A null string is replaced by an empty one because Uri.parse does not accept null.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriStr == null ? "" : uriStr));
        // Resizing applies only when both sizes are given; for example, width 200 with height -1
        // skips resizing entirely.
        if (width != -1 && height != -1) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        if (simpleDraweeView != null) {
            // Passing the view's current controller lets Fresco reuse it instead of creating a new
            // one for each load. With a null view, the request is built but never attached.
            final PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(builder.build())
                    .setOldController(simpleDraweeView.getController());

            // The listener may be null, in which case no load callbacks are delivered.
            simpleDraweeView.setController(pipelineDraweeControllerBuilder
                    .setControllerListener(baseControllerListener)
                    .build());
        }
    }
}
