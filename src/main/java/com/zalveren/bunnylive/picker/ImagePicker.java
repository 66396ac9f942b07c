package com.zalveren.bunnylive.picker;

import com.zalveren.bunnylive.model.ImageItem;

import java.util.ArrayList;

/**
 * Shared settings and selection of the image picker (ImageGridActivity, then ImageCropActivity
 * when a single image is cropped): how images are shown, single or multiple choice, the crop box
 * and the size of the cropped file.
 */
public class ImagePicker {

    /** Images larger than this (bytes) are not previewed at full size. */
    private static final long PHOTO_SIZE = 10 * 1024 * 1024;

    private static volatile ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean multiMode = true;
    private int outPutX = 800;
    private int outPutY = 800;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public long getPhotoSize() {
        return PHOTO_SIZE;
    }

    /** The list itself, so the crop screen can replace the picked image in it. */
    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }
}
