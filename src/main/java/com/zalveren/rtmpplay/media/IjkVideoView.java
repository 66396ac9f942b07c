// Stand-in video view: the product's own player module over a native decoder is missing, so this view plays nothing and shows nothing.
package com.zalveren.rtmpplay.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }
}
