/*
 * Contract for loading an image from a path into an ImageView.
 */
package com.zalveren.bunnylive.picker;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

}
