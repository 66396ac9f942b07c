/*
 * Groups the device's external videos, newest first, by bucket id into albums, plus a leading
 * all-videos album with id -1. Each row is addressed by its DATA path before Android Q and by an
 * id-based content URI from Q on. Instead of checking that the file exists, it skips rows that
 * have any null column or whose id or duration does not parse as int. The albums are returned only
 * when at least one video was kept; otherwise the list is empty.
 */
package com.zalveren.album.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tg.album.R;
import com.zalveren.album.entity.Video;
import com.zalveren.album.entity.VideoAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 相册帮助类
 */
public class VideoUtil {

    /**
     * 获取所有相册
     */
    public static ArrayList<VideoAlbum> getAllVideo(Context context) {
        ArrayList<VideoAlbum> allVideoAlbums = new ArrayList<>();
        // These columns map to the getString indices below: 0 id, 1 path, 2 date taken, 3
        // duration, 4 bucket id, 5 bucket name.
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " desc");

        Map<String, VideoAlbum> albumMap = new HashMap<>();
        VideoAlbum allVideoAlbum = new VideoAlbum(-1, context.getString(R.string.all_videos));

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String filePath = cursor.getString(1);
                String dateTime = cursor.getString(2);
                String duration = cursor.getString(3);
                String bucketId = cursor.getString(4);
                String bucketName = cursor.getString(5);

                //高版本处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    filePath = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build().toString();
                }

                // This runs after the Q substitution, so on Q the path is never null here; before
                // Q, a null DATA skips the row.
                if (id == null || filePath == null || dateTime == null || duration == null || bucketId == null || bucketName == null) {
                    continue;
                }

                VideoAlbum videoAlbum = null;
                if (albumMap.containsKey(bucketId)) {
                    //已存在相册
                    videoAlbum = albumMap.get(bucketId);
                } else {
                    //新建相册
                    String path = filePath.substring(0, filePath.lastIndexOf("/"));
                    // The bucket album is created before the parse checks below. A bucket whose
                    // every row then fails still keeps an empty album in the map.
                    videoAlbum = new VideoAlbum(Integer.parseInt(bucketId), bucketName, path);
                    albumMap.put(bucketId, videoAlbum);

                    if (videoAlbum.isCameraAlbum()) {
                        //相机相册
                        allVideoAlbum.setPath(path);
                    }
                }

                Video video = new Video();
                try {
                    video.setId(Integer.parseInt(id));
                    // The thumbnail is set to the same path or URI as the video itself.
                    video.setThumbnails(filePath);
                    video.setPath(filePath);
                    video.setDateTaken(dateTime);
                    // A duration that does not parse as int, such as "12.5" or "", throws and
                    // sends control to the catch.
                    video.setDuration(Integer.parseInt(duration));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The row is dropped, but any album created for it above remains.
                    continue;
                }

                if (videoAlbum != null) {
                    videoAlbum.addPhotoItem(video);
                }
                allVideoAlbum.addPhotoItem(video);
            }
            cursor.close();

            // When no video was kept, even albums already in albumMap are discarded and the empty
            // list is returned.
            if (allVideoAlbum.getPhotoList().size() > 0) {
                //所有视频相册处理
                if (TextUtils.isEmpty(allVideoAlbum.getPath())) {
                    //默认相机路径
                    File cameraPic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                    if (cameraPic.exists() || cameraPic.mkdirs()) {
                        allVideoAlbum.setPath(cameraPic.getPath());
                    }
                }
                allVideoAlbums.add(allVideoAlbum);
                //其它相册处理
                Iterator<String> iterator = albumMap.keySet().iterator();
                while (iterator.hasNext()) {
                    // Bucket albums follow the all-videos album in HashMap order, not by date.
                    allVideoAlbums.add(albumMap.get(iterator.next()));
                }
            }
        }
        return allVideoAlbums;
    }
}
