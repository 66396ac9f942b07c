/*
 * Probes whether camera and microphone access works by actually opening the hardware, returning
 * false when the device cannot be opened or started. Each probe releases what it opened before
 * returning.
 */
package com.zalveren.bunnylive.util;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.lang.reflect.Field;

/**
 * 返回true 异常，说明有权限。
 */

public class MPermissionCheckUtil {

    public static boolean isCameraPermission() {
        Camera camera = null;
        try {
            try {
                // Opening camera 0 and setting its orientation is the probe, and any exception
                // here means no access. If the Camera class has a private mHasPermission field its
                // value decides the result; otherwise opening alone counts as granted.
                camera = Camera.open(0);
                camera.setDisplayOrientation(90);
            } catch (Exception e) {
                return false;
            }
            try {
                Field mHasPermission = camera.getClass().getDeclaredField("mHasPermission");
                mHasPermission.setAccessible(true);
                return mHasPermission.getBoolean(camera);
            } catch (Exception e) {
                // field not available, assume permission granted
            }
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return true;
    }

    public static boolean isVoicePermission(){
        AudioRecord audioRecord = null;
        try {
            // Records 22050 Hz mono 16-bit PCM with the smallest buffer the platform reports; the
            // probe passes only if recording actually enters the RECORDING state.
            int sampleRate = 22050;
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    AudioRecord.getMinBufferSize(sampleRate,
                            AudioFormat.CHANNEL_CONFIGURATION_MONO,
                            AudioFormat.ENCODING_PCM_16BIT));
            audioRecord.startRecording();

            int recordingState = audioRecord.getRecordingState();
            if (recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
        return true;
    }
}
