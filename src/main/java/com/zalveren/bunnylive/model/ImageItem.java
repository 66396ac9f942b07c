package com.zalveren.bunnylive.model;

import java.io.Serializable;

/**
 * A picked image, passed between the picker screens in the "extra_result_items" list.
 */
public class ImageItem implements Serializable {
    public String path;//图片的路径
    public long size;//图片的大小
}
