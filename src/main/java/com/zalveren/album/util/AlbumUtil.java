/*
 * Reads the device's external image store newest first, keeps only rows that still resolve to a
 * readable file, and groups them by bucket id into albums. It also builds one extra album, with id
 * -1, that holds every kept photo. Before Android Q each row is addressed by its DATA file path
 * and checked through java.io.File. From Q on, each row is addressed by a content URI built from
 * its row id and checked by opening a read descriptor through the ContentResolver.
 * newTakePhotoPath separately inserts an empty image row and returns that row's URI.
 */
package com.zalveren.album.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tg.album.R;
import com.zalveren.album.entity.PhotoAlbum;
import com.zalveren.album.entity.PhotoItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 相册帮助类
 */
public class AlbumUtil {

    /**
     * 获取所有相册
     */
    public static ArrayList<PhotoAlbum> getAllAlbum(Context context) {
        ArrayList<PhotoAlbum> allAlbum = new ArrayList<>();

        // The order of these columns fixes the getString indices below (0 id, 1 path, 2 date
        // taken, 3 bucket id, 4 bucket name), so reordering them means changing those indices too.
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " desc";

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, sortOrder);
        Map<String, PhotoAlbum> albumMap = new HashMap<>();

        // This album gets every kept photo, and it takes the camera bucket's directory as its path
        // when a camera bucket is met.
        PhotoAlbum allPhotoAlbum = new PhotoAlbum(-1, context.getString(R.string.all_photos));

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String filePath = cursor.getString(1);
                String dateTime = cursor.getString(2);
                String bucketId = cursor.getString(3);
                String bucketName = cursor.getString(4);
                //高版本处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Q on, DATA is ignored and the item becomes a content URI; for example,
                    // id 42 gives the external images URI with /42 appended. The album path taken
                    // below is then that URI without its last segment.
                    filePath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build().toString();
                }

                //判断文件是否存在
                if (!fileIsExists(context, filePath)) {
                    // A skipped row joins neither its bucket album nor the all-photos album.
                    continue;
                }

                PhotoAlbum photoAlbum = null;
                // An album is created on the first kept photo of its bucket; bucketId and id must
                // parse as int, or parseInt throws out of the whole call.
                if (albumMap.containsKey(bucketId)) {
                    //已存在相册
                    photoAlbum = albumMap.get(bucketId);
                } else {
                    //新建相册
                    String albumPath = filePath.substring(0, filePath.lastIndexOf("/"));
                    photoAlbum = new PhotoAlbum(Integer.parseInt(bucketId), bucketName, albumPath);
                    albumMap.put(bucketId, photoAlbum);

                    // Only the first photo of each bucket reaches this branch. If more than one
                    // bucket answers true, the last one created sets the path.
                    if (photoAlbum.isCameraAlbum()) {
                        //相机相册
                        allPhotoAlbum.setPath(albumPath);
                    }
                }

                PhotoItem photoItem = new PhotoItem(Integer.parseInt(id), filePath, dateTime);

                if (photoAlbum != null) {
                    photoAlbum.addPhotoItem(photoItem);
                }
                allPhotoAlbum.addPhotoItem(photoItem);
            }
            cursor.close();

            //所有图片相册处理
            if (TextUtils.isEmpty(allPhotoAlbum.getPath())) {
                //默认相机路径
                File cameraPic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                // If no camera bucket was seen, this falls back to DCIM/Camera and creates it if
                // absent. If it can be neither found nor made, the path stays empty.
                if (cameraPic.exists() || cameraPic.mkdirs()) {
                    allPhotoAlbum.setPath(cameraPic.getPath());
                }
            }
            // The all-photos album is always first whenever the query returned a cursor, even when
            // no photo was kept.
            allAlbum.add(allPhotoAlbum);

            //其它相册处理
            Iterator<String> iterator = albumMap.keySet().iterator();
            while (iterator.hasNext()) {
                // Bucket albums follow in HashMap order, which does not follow the date order.
                allAlbum.add(albumMap.get(iterator.next()));
            }
        }

        // The list is empty when the query returned a null cursor.
        return allAlbum;
    }

    /***
     * 判断文件是否存在
     *
     * @param context  context
     * @param filePath 文件地址
     * @return 文件是否存在
     */
    public static boolean fileIsExists(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        //高版本处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isAndroidQFileExists(context, filePath);
        }
        File file = new File(filePath);
        // Before Q, a zero-length file counts as missing as well.
        return file.exists() && file.length() != 0;
    }

    /**
     * 判断AndroidQ以上版本文件是否存在
     *
     * @param context  context
     * @param filePath 文件地址
     * @return 文件是否存在
     */
    public static boolean isAndroidQFileExists(Context context, String filePath) {
        if (context == null) {
            return false;
        }
        AssetFileDescriptor afd = null;
        ContentResolver cr = context.getContentResolver();
        try {
            Uri uri = Uri.parse(filePath);
            // A successful open proves the URI resolves to readable content. The descriptor is
            // only needed for that test, so it is closed again.
            afd = cr.openAssetFileDescriptor(uri, "r");
            if (afd == null) {
                return false;
            } else {
                close(afd);
            }
        } catch (FileNotFoundException e) {
            // A FileNotFoundException means missing content; other exceptions are not caught here.
            return false;
        } finally {
            close(afd);
        }
        return true;
    }

    /**
     * 安静地关闭stream.
     *
     * @param afd fd
     */
    private static void close(AssetFileDescriptor afd) {
        if (afd != null) {
            try {
                afd.close();
            } catch (IOException e) {
                // A failure on close is printed, not rethrown, so an existence check that already
                // passed still returns true.
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建一条图片地址uri,用于保存拍照后的照片
     *
     * @return uri
     */
    public static String newTakePhotoPath(Context context) {
        Uri imageUri;
        // 判断存储卡是否可以用，可用进行存储
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 获取图片保存路径并更新数据库
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            // 获取图片保存路径并更新数据库
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }

        // Returns null when the provider refuses the insert.
        return imageUri != null ? imageUri.toString() : null;
    }
}
