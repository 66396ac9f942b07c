package com.zalveren.bunnylive.util;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * What the picture picker asks the application for when it was restarted while open: the image
 * engine again, and a result listener. The app takes its picks in onActivityResult, so the
 * listener only logs them.
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        return GlideEngine.createGlideEngine();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                L.e("PictureSelector result count=" + result.size());
            }

            @Override
            public void onCancel() {
                L.e("PictureSelector cancelled");
            }
        };
    }
}
