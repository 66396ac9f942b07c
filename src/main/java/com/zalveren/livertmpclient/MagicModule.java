/*
 * Runs a live-stream capture pipeline: it shows a camera preview with beautify and filter effects,
 * and takes H.264 frames from the display callback and AAC buffers from the audio encoder. Each
 * buffer is copied and queued on a DeliverThread that pushes to RTMP URLs. The expected order is
 * startPreview, then startAudioRecord and startConnect, ending with disconnect or onDestroy.
 * m_nRunStatus gates both encoder callbacks, and mStartTick is shared by whichever stream delivers
 * first.
 */
package com.zalveren.livertmpclient;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.tiange.encoder.AudioAACEncoder;

import java.util.Collections;
import java.util.List;

import sensetime.senseme.com.effects.display.CameraDisplayDoubleInputMultithread;
import sensetime.senseme.com.effects.display.IVideoCallback;
import sensetime.senseme.com.effects.utils.Accelerometer;
import sensetime.senseme.com.effects.utils.FileUtils;
import sensetime.senseme.com.effects.utils.STLicenseUtils;

public class MagicModule extends BaseModule {
	private List<String> pushUrlList;
	public interface  IStatusCallback
	{
		public void onMediaStatus(int nStatus);
		public void onRtmpStatus(int nStatus);
	}
	
	/**
	 * m_nRunStatus starts at 0, the same as STATUS_STOP, so both callbacks drop data until the
	 * posted preview setup sets STATUS_RUN.
	 */
	private int STATUS_STOP = 0;
	private int STATUS_RUN = 1;
	private int STATUS_PAUSE = 2;
    private Activity mContext = null;

    private GLSurfaceView mGlSurfaceView = null;

	private Accelerometer mAccelerometer  = null;

	private long 		mStartTick = 0;	
	private long 		mAudioCurTick = 0;
	private long		mVideoCurTick;


	
	private int			mDefaultBitrate = 600;
	private int			mDefaultFps = 20;

	private int			m_nRunStatus = 0;
	
	/**
	 * Created once per instance; onDestroy sets it to null and nothing here recreates it, so later
	 * startConnect and disconnect calls skip it.
	 */
	private DeliverThread mRtmpDeliver = new DeliverThread();

	private IStatusCallback  mStatusCallback;
	
	private String m_strServerIP;


	private int m_nOutWidth = 0;
	private int m_nOutHeight = 0;
	
	private FrameLayout framelayout;
	private ViewGroup mViewGroup;

	private AudioAACEncoder mAudioEncorder;
	private AudioAACEncoder.AudioClient mAudioClient = new AudioAACEncoder.AudioClient() {
		@Override
		public void OnAACData(byte[] dataOut, int len) {
			// STATUS_PAUSE is not checked, so buffers are still queued while paused; only
			// STATUS_STOP drops them.
			if (m_nRunStatus == STATUS_STOP) {
				return;
			}

			DeliverThread deliverThread = mRtmpDeliver;
			if (mStartTick == 0) {
				mStartTick = System.currentTimeMillis();
			}

			// Copies exactly len bytes, so the queued array is independent of dataOut.
			byte[] aacData = new byte[len];
			System.arraycopy(dataOut, 0, aacData, 0, len);

			deliverThread.addAACData(aacData, len, System.currentTimeMillis());
			// Advances by a fixed 23 per buffer, so 10 buffers give 230; onDestroy resets it to 0.
			mAudioCurTick += 23;
		}

		@Override
		public void OnAudioStatus(int nStatus) {
			// Any status reported by the audio encoder tears down the camera, deliverer and
			// preview before the status is forwarded.
			closeCamera();
			deleteInput();
			if(mStatusCallback != null)
			{
				mStatusCallback.onMediaStatus(nStatus);
			}
		}
	};

	private boolean bStartStatistical = false;

	//当1秒的时候统计fps
	private IVideoCallback videoCallback = new IVideoCallback() {

		// fpsTimer marks the start of a one-second window and fpsTimer2 counts frames in it. With
		// a window starting at 5000 ms, a frame arriving at 6000 ms resets the count to 0 and
		// moves the window start to 6000.
		long fpsTimer = 0;

		int fpsTimer2 = 0;

		@Override
		public void OnH264Data(byte[] dataOut, int len, int nStatus, long nTimestamp) {
			if (m_nRunStatus == STATUS_STOP) {
				return;
			}
			bStartStatistical = true;
			DeliverThread deliverThread = mRtmpDeliver;
			// The first frame from either stream fixes the start; later frames record the elapsed
			// time since then.
			if (mStartTick == 0) {
				mStartTick = System.currentTimeMillis();
			} else {
				mVideoCurTick = System.currentTimeMillis() - mStartTick;
			}
			if (fpsTimer == 0) {
				fpsTimer = mStartTick;
			}
			fpsTimer2 += 1;
			long curTime = System.currentTimeMillis();
			if (fpsTimer != 0 && (curTime - fpsTimer) >= 1000) {
				fpsTimer2 = 0;
				fpsTimer = curTime;
			}

			byte[] h264Data = new byte[len];
			System.arraycopy(dataOut, 0, h264Data, 0, len);
			// The encoder's own nTimestamp is queued, not mVideoCurTick.
			deliverThread.add264Data(h264Data, len, nTimestamp, nStatus);
		}
	};
    /**
     * Only stores the view target, output size, bitrate and fps; no views or encoders exist until
     * startPreview.
     */
    public MagicModule(Activity context, ViewGroup viewGroup, int outWidth, int outHeight, final int bitrate, final int fps) {
     	new Handler()
    	{
            @Override 
            public void handleMessage(Message msg) 
            {
            	if(msg.what == 2)
            	{
                    String jsonString =  msg.obj.toString();
                    m_strServerIP = jsonString;
            	}
            }
         };
         m_nOutWidth = outWidth;
         m_nOutHeight = outHeight;
         mContext = context;
		mViewGroup = viewGroup;
         mDefaultBitrate = bitrate;
         mDefaultFps = fps;
    }

	/**
	 * 空实现
	 */
	public void setRoomInfo(int nUserid, String strRoomIP, String strRoomProxyIP, int nPlatform, String strRoomCDN) {
	}

	/**
	 * 设置状态回调
	 * @param callback
	 */
	public void setStatusCallback(IStatusCallback callback) {
		mStatusCallback = callback;
	}

	/**
	 * 开始本地预览
	 */
    public void startPreview() {
		// A failed license check only shows a toast; setup continues.
		if (!STLicenseUtils.checkLicense(mContext, licenseData)) {
			Toast.makeText(mContext, "Check License！", Toast.LENGTH_SHORT).show();
		}
		FileUtils.copyModelFiles(mContext);
        mGlSurfaceView = new GLSurfaceView(mContext);
		framelayout = new FrameLayout(mContext);
		if(mViewGroup != null)
			mViewGroup.addView(framelayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		else
        	mContext.addContentView(framelayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

         mAudioEncorder = new AudioAACEncoder(mAudioClient);

        // Posted so it runs after the layout pass, when getWidth and getHeight return real sizes.
        framelayout.post(new Runnable() {
            @Override
            public void run() {
                float frameLayoutW = framelayout.getWidth();
                float frameLayoutH = framelayout.getHeight();

				float radio;
				float w;
				float h;

				// radio is the short side divided by the long side.
				if (frameLayoutW < frameLayoutH) {
					radio = frameLayoutW / frameLayoutH;
				} else {
					radio = frameLayoutH / frameLayoutW;
				}

				// The surface is enlarged to 9:16 and centered by a negative translation. For
				// 1080x2340, radio is about 0.4615, so w is 1316 and translationX is -118. For
				// 1200x1920, radio is 0.625, so h is 2133 and translationY is -106.5. For
				// 1080x1920, nothing changes.
				if (radio - 9.0f / 16.0f > 0.00001) {
					w = frameLayoutW;
					h = (int) (radio / (9.0f / 16.0f) * frameLayoutH);
				} else if ((9.0f / 16.0f) - radio > 0.00001) {
					w = (int) ((9.0f / 16.0f) / radio * frameLayoutW);
					h = frameLayoutH;
				} else {
					h = frameLayoutH;
					w = frameLayoutW;
				}

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)w,(int)h);
                framelayout.addView(mGlSurfaceView, params);
                if (h != frameLayoutH) {
                    mGlSurfaceView.setTranslationY((frameLayoutH - h)/2);
                }
                if (w > frameLayoutW) {
                    mGlSurfaceView.setTranslationX((frameLayoutW - w ) / 2);
                }

                mAccelerometer = new Accelerometer(mContext.getApplicationContext());

                // Captures at 1280x720 and encodes at the requested output size; encoded frames
                // arrive in videoCallback.
                mCameraDisplay = new CameraDisplayDoubleInputMultithread(mContext, null, mGlSurfaceView, videoCallback, m_nOutWidth, m_nOutHeight, 1280, 720, mDefaultBitrate, mDefaultFps);
				mCameraDisplay.setHandler(getHandler());
                mCameraDisplay.enableBeautify(true);
                mCameraDisplay.enableFilter(true);
                mCameraDisplay.onResume();
               	mAccelerometer.start();

                // This is the only place STATUS_RUN is set, so frames and audio before the camera
                // is built are dropped.
                m_nRunStatus = STATUS_RUN;
            }
        });

		// The status callback reaches the deliverer only if setStatusCallback was called before
		// startPreview.
		if(mStatusCallback != null) {
			mRtmpDeliver.setCallback(mStatusCallback);
		}
    }
    /**
     * 开始采集声音
     */
    public void startAudioRecord() {
    	if(mAudioEncorder != null)
    		mAudioEncorder.start();
    }
    /**
     * 开始向url推流
     * @param url:rtmp直播推流URL
     */
    public void startConnect(String url) {
		startConnect(Collections.singletonList(url));
    }

    public void startConnect(List<String> urls) {
		pushUrlList = urls;
		if(mCameraDisplay != null)
			mCameraDisplay.startRecording();	
		// Skipped if already connected; otherwise pushing begins from the first URL in the list.
		if(mRtmpDeliver != null && !mRtmpDeliver.isConnected())
		{
            mRtmpDeliver.setCurrentIndex(0);
			mRtmpDeliver.start(pushUrlList);
		}
    }

    /**
     * 断开推流连接
     */
    public void disconnect() {
		if(mCameraDisplay != null)
			mCameraDisplay.stopPush();	
		if(mRtmpDeliver != null && mRtmpDeliver.isConnected())
		{
			mRtmpDeliver.stop();
		}
    }

    public void deleteInput() {
    	if(framelayout == null)
    		return;
    	// A local copy is needed because the field is cleared below before the posted runnable
    	// executes.
    	final FrameLayout mLayout = framelayout;
    	framelayout.post(new Runnable(){
    		@Override
    		public void run() {
    			mLayout.removeAllViews();
    	        ViewGroup viewGroup = (ViewGroup) mLayout.getParent();
    	        viewGroup.removeView(mLayout);
                if(mCameraDisplay!= null ) {
                    mCameraDisplay.onPause();
                    mCameraDisplay.onDestroy();
                }
                mCameraDisplay = null;
                framelayout = null;
    		}
    	});
   		// Cleared at once, so a second call returns early instead of posting another removal.
   		framelayout = null;
    }


	/**
	 * 获取渲染帧率
	 * @return
	 */
    public int getRenderfps() {
    	// The display's fps is truncated to an int; returns 0 when there is no camera.
    	if(mCameraDisplay != null)
    		return (int)mCameraDisplay.getFpsInfo();
    	else
    		return 0;
    }
	/**
	 * 释放直播资源
	 */
	public void closeCamera() {
		onDestroy();
	}
    /**
     * 开关声音
     */
    public void toggleMute() {
		if(mAudioEncorder != null)
			mAudioEncorder.toggleMute();
    }
    // 生命周期
    public void onPause() {
		if(mAudioEncorder != null)
			mAudioEncorder.Pause();
		if(mAccelerometer != null)
			mAccelerometer.stop();
		if(mCameraDisplay != null)
			mCameraDisplay.onPause();
    	m_nRunStatus = STATUS_PAUSE;

    }

    public void onDestroy() {
     	// Setting the stop status first makes both callbacks drop buffers during teardown. Zeroing
     	// mStartTick lets the next first buffer set a new start.
     	m_nRunStatus = STATUS_STOP;
     	mAudioCurTick = 0;

     	mStartTick = 0;
		if(mAudioEncorder != null) {
			mAudioEncorder.stop();
		}

		if(mCameraDisplay != null) {
			mCameraDisplay.onPause();
			mCameraDisplay.onDestroy();
		}

		if(null != mRtmpDeliver) {
			mRtmpDeliver.stop();
			mRtmpDeliver = null;
		}
    }
    /**
     * 切换灯光状态
     * @param bFlag
     */
    public void switchLight(boolean bFlag) {
    	if(mCameraDisplay != null) {
    		mCameraDisplay.switchLight(bFlag);
    	}

    }
}
