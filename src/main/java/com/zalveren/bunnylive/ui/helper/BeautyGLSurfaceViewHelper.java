/*
 * Drives a beauty-filtered camera preview and feeds its frames to the RTC engine. Setting a
 * GLSurfaceView starts the preview and builds the effects display. Each processed texture is
 * pushed to the engine's frame consumer only while the engine has started the custom video source.
 * cameraOnResume restarts the display and registers that source with the worker, and cameraOnPause
 * stops the sensor and the display. Beauty settings load from key-value storage half a second
 * after start and are saved back on each change.
 */
package com.zalveren.bunnylive.ui.helper;

import android.opengl.GLSurfaceView;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.zalveren.agora.WorkerThread;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.listener.BeautyInfoCallBack;
import com.zalveren.bunnylive.model.AnchorBeautyType;
import com.zalveren.bunnylive.model.LiveParameter;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.miaolive.util.KV;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

import java.util.HashMap;

import sensetime.senseme.com.effects.display.CameraDisplayDoubleInputMultithread;
import sensetime.senseme.com.effects.utils.Accelerometer;
import sensetime.senseme.com.effects.utils.FileUtils;
import sensetime.senseme.com.effects.utils.STLicenseUtils;

public class BeautyGLSurfaceViewHelper implements BeautyInfoCallBack {

    private Accelerometer mAccelerometer = null;
    private CameraDisplayDoubleInputMultithread mCameraDisplay;
    private GLSurfaceView mGLSurfaceView;
    /**
     * Written through the video source callbacks and read in the frame callback, hence volatile;
     * it is true between onStart and onStop.
     */
    private volatile boolean mVideoFrameConsumerReady = false;
    /**
     * Set in onInitialize and cleared in onDispose; the frame callback copies it to a local first,
     * so a dispose between the null check and the call cannot null it.
     */
    private volatile IVideoFrameConsumer mIVideoFrameConsumer;

    private boolean isShowCamera = true;

    private FragmentActivity mActivity;

    /**
     * Last applied settings, replaced by each setAnchorBeautyType call.
     */
    private AnchorBeautyType beautyTypeBefore;

    private WorkerThread mWorkerThread;

    public BeautyGLSurfaceViewHelper(FragmentActivity fragmentActivity,WorkerThread workerThread) {
        this.mActivity=fragmentActivity;
        this.mWorkerThread = workerThread;
    }

    public void setGLSurfaceView(GLSurfaceView glSurfaceView) {
        this.mGLSurfaceView=glSurfaceView;
        startPreview();
    }

    public void setCameraWH(int captureWidth,int captureHeight) {

    }

    /**
     * Needs mGLSurfaceView set first, since the display renders into it and the delayed settings
     * task is posted on it.
     */
    private void startPreview() {
        STLicenseUtils.checkLicense(mActivity, AppHolder.getInstance().getSense());
        FileUtils.copyModelFiles(mActivity);

        LiveParameter parameter = LiveParameter.getInstance();
        mAccelerometer = new Accelerometer(mActivity.getApplicationContext());
        mCameraDisplay = new CameraDisplayDoubleInputMultithread(
                mActivity, null, mGLSurfaceView, null,
                parameter.getCaptureWidth(), parameter.getCaptureHeight(), 1280,720, parameter.getMaxRate(), 20);
        mCameraDisplay.setHandler(new Handler());
        mCameraDisplay.enableBeautify(true);
        mCameraDisplay.enableFilter(true);
        float[] mMVPMatrix = new float[]{
                1.0f, 0, 0, 0,
                0, 1.0f, 0, 0,
                0, 0, 1.0f, 0,
                0, 0, 0, 1.0f
        };
        mCameraDisplay.setTextureFrameCallback(texture -> {
            IVideoFrameConsumer consumer = mIVideoFrameConsumer;
            if (mVideoFrameConsumerReady && consumer != null) {
                // Frames go out as 720 wide by 1280 tall with 180 degree rotation and the identity
                // matrix above, stamped with wall-clock time.
                consumer.consumeTextureFrame(texture, MediaIO.PixelFormat.TEXTURE_2D.intValue(), 720,1280, 180, System.currentTimeMillis(), mMVPMatrix);
            }
        });
        // When this yields null, defaults are applied in the delayed task below.
        beautyTypeBefore = GsonUtil.getObject(KV.getValue("buny_beauty_params", ""), AnchorBeautyType.class);
        // Runs on the view's UI thread 500 ms later, after the display above has been built.
        mGLSurfaceView.postDelayed(() -> {
            if (beautyTypeBefore == null) {
                beautyTypeBefore = new AnchorBeautyType();
            }
            setAnchorBeautyType(beautyTypeBefore);
        }, 500);
    }

    public void cameraOnPause() {
        if (mAccelerometer != null)
            mAccelerometer.stop();
        if (mCameraDisplay != null) {
            mCameraDisplay.onPause();
        }
    }

    public void cameraOnResume() {
        if (isShowCamera) {
            if (mGLSurfaceView != null) {
                if (mAccelerometer != null) {
                    mAccelerometer.start();
                }
                if (mCameraDisplay != null) {
                    mCameraDisplay.onResume();
                    // A new source object is registered on each resume; through it the engine
                    // hands over the consumer and toggles the ready flag.
                    setConfig();
                }
            }
        }
    }

    private void setConfig(){
        IVideoSource videoSource = new IVideoSource() {

            @Override
            public boolean onInitialize(IVideoFrameConsumer iVideoFrameConsumer) {
                mIVideoFrameConsumer = iVideoFrameConsumer;
                return true;
            }


            @Override
            public boolean onStart() {
                mVideoFrameConsumerReady = true;
                return true;
            }

            @Override
            public void onStop() {
                mVideoFrameConsumerReady = false;
            }

            @Override
            public void onDispose() {
                mIVideoFrameConsumer = null;
            }

            @Override
            public int getBufferType() {
                return MediaIO.BufferType.TEXTURE.intValue();
            }

        };

        if(mWorkerThread!=null){
            mWorkerThread.setVideoSource(videoSource);
        }
    }

    @Override
    public void setAnchorBeautyType(AnchorBeautyType anchorBeautyType) {

        // Requires startPreview to have run, since mCameraDisplay is used without a check.
        HashMap<Integer, Float> beautyMap = anchorBeautyType.getBeautyArray();

        for (Integer key : beautyMap.keySet()) {
            mCameraDisplay.setBeautyParam(key, beautyMap.get(key));
        }

        mCameraDisplay.setFilterStrength(anchorBeautyType.getFilterValue());
        mCameraDisplay.setFilterStyle(anchorBeautyType.getFilterMode());
        beautyTypeBefore = anchorBeautyType;
        // Saving under the same key read in startPreview makes the next preview start with these
        // settings.
        KV.putValue("buny_beauty_params", GsonUtil.putObject(anchorBeautyType));
    }

}
