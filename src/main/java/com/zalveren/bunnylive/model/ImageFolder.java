package com.zalveren.bunnylive.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Groups images by folder, treating two folders as the same when their path and name match.
 */
public class ImageFolder implements Serializable {
    public String name;//当前文件夹的名字
    public String path;//当前文件夹的路径
    public ImageItem cover;//当前文件夹需要要显示的缩略图
    public ArrayList<ImageItem> images;//当前文件夹下所有图片的集合

    @Override
    public boolean equals(Object o) {
        // Folders are equal when both path and name match ignoring case; an argument that is not
        // an ImageFolder falls back to identity comparison.
        try {
            if (o == null) return false;
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
