/*
 * Records the screen to a file. onStartCommand reads the capture permission result, size, density,
 * output path and quality and audio flags from the intent. It then obtains a MediaProjection and
 * prepares a MediaRecorder. A virtual display mirrors the screen into the recorder's surface
 * before recording starts. Recording runs until the service is destroyed, when the display,
 * recorder and projection are shut down in that order. The service cannot be bound.
 */
package com.zalveren.bunnylive.util;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

public class ScreenRecordService extends Service {

    private MediaProjection mMediaProjection;
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;
    /**
     * Result code and data of the screen-capture consent, passed in by the starter and handed to
     * MediaProjectionManager.
     */
    private int mResultCode;
    private Intent mResultData;
    private int mScreenWidth;
    private int mScreenHeight;
    private String videoPath;
    private int mScreenDensity;
    private boolean isVideoSd;//是否标清画质
    private boolean isAudio;//是否有音频
    private AudioManager audioManager;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Defaults when extras are absent: code -1, 720×1280 at density 1, standard quality and
        // audio on.
        mResultCode = intent.getIntExtra("code", -1);
        mResultData = intent.getParcelableExtra("data");
        mScreenWidth = intent.getIntExtra("width", 720);
        mScreenHeight = intent.getIntExtra("height", 1280);
        mScreenDensity = intent.getIntExtra("density", 1);
        videoPath = intent.getStringExtra("videoPath");
        isVideoSd = intent.getBooleanExtra("quality", true);
        isAudio = intent.getBooleanExtra("audio", true);
        // The order matters: the recorder must be prepared before the virtual display is created,
        // because the display renders into the recorder's surface, and start comes last.
        mMediaProjection = createMediaProjection();
        mMediaRecorder = createMediaRecorder();
        // A recorder that could not be prepared has no surface to record: the service ends.
        if (mMediaRecorder == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        mVirtualDisplay = createVirtualDisplay();
        mMediaRecorder.start();

        // START_NOT_STICKY means the system will not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private MediaProjection createMediaProjection() {
        return ((MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                .getMediaProjection(mResultCode, mResultData);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private MediaRecorder createMediaRecorder() {

        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs its sources before setOutputFormat, and the size, encoders and
            // bit rate after it, with prepare last.
            if (isAudio) {
                //音频输入源
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            //视频输入源
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            //视频输出格式
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            File file = new File(videoPath);
            File parentFolder = file.getParentFile();
            if (!parentFolder.exists()) {
                // Creates any missing folders on the output path before the recorder opens the
                // file.
                parentFolder.mkdirs();
            }
            // 设置输出文件的路径
            mediaRecorder.setOutputFile(videoPath);
            mediaRecorder.setVideoSize(mScreenWidth, mScreenHeight);//设置分辨率
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);//视频编码格式
            if (isAudio) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//音频编码格式
            }
            //设置比特率
            if (isVideoSd) {
                // Example: standard quality at 720×1280 gives 921,600 bits per second at 30 fps.
                // The other mode gives 4,608,000 at 60 fps.
                mediaRecorder.setVideoEncodingBitRate(mScreenWidth * mScreenHeight);//视频比特率
                mediaRecorder.setVideoFrameRate(30);//视频帧频率
            } else {
                mediaRecorder.setVideoEncodingBitRate(5 * mScreenWidth * mScreenHeight);//视频比特率
                mediaRecorder.setVideoFrameRate(60);//视频帧频率
            }
            audioManager.setMicrophoneMute(false);
            mediaRecorder.prepare();
        } catch (IOException e) {
            // Only IOException is caught here. The recorder is released and null tells
            // onStartCommand to stop the service.
            e.printStackTrace();
            mediaRecorder.release();
            return null;
        }

        return mediaRecorder;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private VirtualDisplay createVirtualDisplay() {

        // AUTO_MIRROR copies the default display into the recorder's surface at the given size and
        // density, with no callback or handler.
        return mMediaProjection.createVirtualDisplay("ScreenRecordingService",
                mScreenWidth, mScreenHeight, mScreenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mMediaRecorder.getSurface(), null, null);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The display is released first so that no frames reach the recorder after it stops.
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            mMediaProjection.stop();
            try {
                // MediaRecorder.stop throws RuntimeException when no valid data was recorded. The
                // exception is printed, and reset still returns the recorder to its idle state.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.reset();
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }
}
