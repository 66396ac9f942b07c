/*
 * Supplies a ViewPager with one zoomable PhotoView page per image item, creating each page on
 * demand and removing it when the pager discards it. The constructor takes the screen size and the
 * ImagePicker singleton. Each page then shows either a placeholder or the image, loaded through
 * the picker's loader with the screen size. Photo taps go to an optional listener set with
 * setPhotoViewClickListener. The adapter keeps the caller's list, not a copy, so edits to that
 * list show after notifyDataSetChanged.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.PhotoViewClickListener;
import com.zalveren.bunnylive.model.ImageItem;
import com.zalveren.bunnylive.picker.ImagePicker;
import com.zalveren.bunnylive.util.DeviceUtil;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePageAdapter extends PagerAdapter {

    private ArrayList<ImageItem> images = new ArrayList<>();
    private Activity mActivity;
    private ImagePicker imagePicker;
    private PhotoViewClickListener listener;

    private int screenWidth;
    private int screenHeight;

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    public ImagePageAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.mActivity = activity;
        this.images = images;
        // Screen width and height are read once here and passed to every displayImage call as its
        // width and height arguments.
        screenWidth =  DeviceUtil.getWidth(activity);
        screenHeight =  DeviceUtil.getHeight(mActivity);
        imagePicker = ImagePicker.getInstance();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mActivity);
        ImageItem imageItem = images.get(position);
        // Images over the picker's size limit show a placeholder instead of loading
        if (imageItem.size > imagePicker.getPhotoSize()) {
            photoView.setImageResource(R.drawable.ic_default_image);
        } else {
            imagePicker.getImageLoader().displayImage(mActivity, imageItem.path, photoView, screenWidth, screenHeight);
        }
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The listener is optional; taps made before setPhotoViewClickListener is called
                // are dropped.
                if (listener != null) {
                    listener.onPhotoTap(view, x, y);
                }
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });
        // The view is both added to the pager and returned as the page key, which is why
        // isViewFromObject compares by identity and destroyItem casts it back to a View.
        container.addView(photoView);
        return photoView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager rebuild all pages on
        // notifyDataSetChanged, so list edits always redraw.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
