/*
 * Buffers encoded H.264 and AAC frames in two queues and sends them over one RTMPDeliver
 * connection from a pooled background task. start picks a URL from the list by currentIndex,
 * connects, and reports status codes through the callback. It then loops deliverUnit, which sends
 * the earlier-stamped queue head, until stopped or disconnected. After a send failure, a
 * main-thread handler calls start again with the same list, moving on to the next URL. Nothing is
 * sent before the first keyframe, and timestamps are sent relative to the first frame dequeued.
 */
package com.zalveren.livertmpclient;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalveren.deliver.RTMPDeliver;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeliverThread {
    /**
     * One queued frame; deliverUnit treats keyframe == 1 as the frame that starts sending.
     */
    class MediaUnit {
        public byte[] rawData;
        public int type;
        public long timestamp;
        public int keyframe= 0;
        public MediaUnit(byte[] in, int t, long ty, int i,int k) {
            rawData = in;
            type = t;
            timestamp = ty;
            keyframe=k;
        }
    }

    private static final String TAG = DeliverThread.class.getSimpleName();
    private long mSendTick;
    long mAudioTick = 0;
    long mVideoTick = 0;
    private ConcurrentLinkedQueue<MediaUnit> mVideoQueue;
    private ConcurrentLinkedQueue<MediaUnit> mAudioQueue;
    private RTMPDeliver mDeliver;
    volatile boolean isRunning = false;
    private volatile boolean isConnect = false;

    private MagicModule.IStatusCallback mCallback;
    private int mPacketIndex;

    /**
     * Passed to the native send as the type; 9 and 8 are the RTMP message type ids for video and
     * audio.
     */
    public static int PACKET_TYPE_VIDEO = 9;
    public static int PACKET_TYPE_AUDIO = 8;
    private Object mIndexObject = new Object();
    private ExecutorService mExecutorService;

    private List<String> strSendUrls = null;

    /**
     * Consecutive send failures; with the threshold of 1 in deliverUnit, the first failure ends
     * the session.
     */
    private int nTmiesErorr = 0;

    //码率评估
    private long m_lTotalDataCount = 0;
    private long m_lLostDataCount = 0;
    private long m_lCurTotalDataCount = 0;
    private long m_lCurLostDataCount = 0;

    private int currentIndex=0;
    /**
     * Zero means no base yet; deliverUnit sets it from the first unit it dequeues.
     */
    private long baseVideoTime;

    /**
     * False until a keyframe is dequeued; audio is refused and dequeued units are dropped while it
     * is false.
     */
    private boolean isPush=false;

    public DeliverThread() {
        mVideoQueue = new ConcurrentLinkedQueue<>();
        mAudioQueue = new ConcurrentLinkedQueue<>();
        mPacketIndex = 0;
        mDeliver = new RTMPDeliver();

        mExecutorService = Executors.newCachedThreadPool();
        strSendUrls=null;
        baseVideoTime=0;
    }

    public void addAACData(byte[] aacRaw, int len, long ts) {
        if (!isConnect) return;
        if(!isPush) return;
        int index;
        synchronized (mIndexObject) {
            // Locked so that audio and video producers on different threads never get the same
            // index.
            index = ++mPacketIndex;
        }
        MediaUnit unit = new MediaUnit(aacRaw, PACKET_TYPE_AUDIO, ts,index,0);
        mAudioQueue.add(unit);
    }

    public void add264Data(byte[] videoRaw, int len, long ts,int keyframe) {
        if (!isConnect) return;
        int index;
        synchronized (mIndexObject) {
            index = ++mPacketIndex;
        }
        MediaUnit unit = new MediaUnit(videoRaw, PACKET_TYPE_VIDEO, ts, index,keyframe);
        mVideoQueue.add(unit);

    }

    public void setCallback(MagicModule.IStatusCallback callback) {
        mCallback = callback;
    }

    public boolean isConnected() {
        return isConnect;
    }

    public void start(final List<String> strSendUrls) {
        isRunning = true;
        this.strSendUrls=strSendUrls;
        // The last URL is the fallback. With three URLs, currentIndex 1 selects the second, while
        // currentIndex 3 is out of range and keeps the third.
        String mUrl = strSendUrls.get(strSendUrls.size() - 1);
        if (this.strSendUrls.size() > currentIndex) {
            mUrl = this.strSendUrls.get(currentIndex);
        }
        final String finalMUrl = mUrl;
        mExecutorService.submit(new Runnable() {
            int nResult;
            @Override
            public void run() {
                // Captured before connecting so the same native connection is closed when the loop
                // ends.
                int deliverIndex = mDeliver.GetCurrentIndex();
                if (isRunning) { // 只有程序是运行的状态才会去连接推流地址
                        if (connect(finalMUrl)) {
                            isConnect = true;
                        } else {
                            Log.e(TAG, "connect to rtmp server error!!!");
                            if (null != mCallback) mCallback.onRtmpStatus(3); // 服务器连接失败
                        }
                    }
                    if (isConnect && null != mCallback) {
                        mCallback.onRtmpStatus(4); // 连接成功
                    }


                m_lTotalDataCount = 0;
                m_lLostDataCount = 0;
                m_lCurTotalDataCount = 0;
                m_lCurLostDataCount = 0;
                // Each pass sends at most one unit; deliverUnit returns 1 only after a failed
                // send, which has already stopped the session.
                while (isRunning && isConnect) {//正常推流
                    nResult = deliverUnit();
                }
                // Closes after an explicit stop while connected, or after a failed send.
                if (isConnect || nResult == 1){
                    mDeliver.close(deliverIndex);
                }
                isConnect = false;
                mSendTick = 0;
                mAudioTick = 0;
                mVideoTick = 0;
                // With two URLs, failures move currentIndex from 0 to 1 and then to 2. At 2 it is
                // past the end, so status 6 is reported, and the restart falls back to the last
                // URL.
                if (nResult == 1) { // 断开连接
                    if (strSendUrls.size() > 1 && currentIndex > strSendUrls.size() - 1 && null != mCallback) { // 有备用地址的
                        mCallback.onRtmpStatus(6); //推流断开
                    } else if (currentIndex == strSendUrls.size() - 1) {
                        currentIndex = strSendUrls.size() - 1;
                        currentIndex++;
                    } else currentIndex++;
                    // The restart is posted to mainHandler so start runs on that handler's thread
                    // rather than inside this executor task.
                    Message message = new Message();
                    message.what = 1;
                    mainHandler.sendMessage(message);
                }
            }
        });
    }

    private boolean connect(String url) {
        boolean bRet = true;
        // The native connect reports success with a positive value; zero or negative is failure.
        if (mDeliver.connect(url) > 0) { // 连接服务是否成功
            bRet = true;
        } else {
            bRet = false;
        }
        return bRet;
    }

    @SuppressLint("HandlerLeak")
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    start(strSendUrls);
                    break;
                default:
                    break;

            }
        }
    };

    private int deliverUnit() {
        MediaUnit unit = null;
        //分别取出当前视频帧和音频
        MediaUnit audioUnit = mAudioQueue.peek();
        MediaUnit videoUnit = mVideoQueue.peek();

        // The earlier timestamp goes first, and ties go to video; with only one queue non-empty,
        // that queue's head is used.
        if (audioUnit != null && videoUnit != null) {
            if (audioUnit.timestamp < videoUnit.timestamp) { // 第一个音频帧的时间戳小于视频帧
                unit = audioUnit;
            } else {
                unit = videoUnit;
            }
        }
        if (audioUnit == null) unit =  videoUnit;
        if (videoUnit == null) unit = audioUnit;
        if (null != unit) {
            if (unit.type == PACKET_TYPE_AUDIO) {
                mAudioQueue.poll();
            } else {
                mVideoQueue.poll();
            }
            if(!isPush){ //等到推流第一帧是关键帧才开始推流
                if(unit.keyframe==1) isPush =true;
            }

            // The base comes from the first unit dequeued, even one dropped before the keyframe.
            // If the first frame is at 1000 and the keyframe at 1040, the keyframe is sent at
            // offset 40.
            if(baseVideoTime==0){ //计算首帧时间戳 基准时间
                baseVideoTime=unit.timestamp;
            }

            if(!isPush){ //还未检测到关键帧
                return 0;
            }

            Log.d(TAG, "deliverUnit: "+(int) (unit.timestamp-baseVideoTime));

            long before=System.currentTimeMillis();
            if (mDeliver.send(unit.rawData, unit.type, (int) (unit.timestamp-baseVideoTime)) < 0) {
                // A failed send reports status 5 and calls stop, which clears the queues and ends
                // the loop. It then waits 3 seconds before returning 1, which triggers the
                // reconnect in start.
                if(++nTmiesErorr>=1){
                    nTmiesErorr=0;
                    Log.d("chyInfo","推流失败");
                    if (null != mCallback) mCallback.onRtmpStatus(5);//推流失败
                    isConnect = false;
                    stop();
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            }

            if (unit.type == PACKET_TYPE_VIDEO) {

                // A video send is counted as lost when it takes over 20 ms for a keyframe or over
                // 10 ms for any other frame.
                m_lTotalDataCount ++;
                m_lCurTotalDataCount++;

                if(unit.keyframe>0){
                    if(System.currentTimeMillis()-before>20){
                        m_lLostDataCount++;
                        m_lCurLostDataCount++;
                    }
                }else if(System.currentTimeMillis()-before>10){
                    m_lLostDataCount++;
                    m_lCurLostDataCount++;
                }

            }

            //数据发送间隔
            long delay = 10;
            // Waits 20 ms instead of 10 when either queue is empty, giving producers time to catch
            // up.
            if (mAudioQueue.size() == 0 || mVideoQueue.size() == 0) { // 视频数据或音频数据为空
                delay = 20;
            }
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return 0;
        }
        // With both queues empty it returns at once, so the loop polls again without sleeping.
        return 0;
    }

    /**
     * Clearing isRunning ends the send loop, and resetting isPush makes the next session wait for
     * a keyframe again.
     */
    public  void  stop(){
        Log.d("chyInfo"," 视频服务器停止  stop");
        mPacketIndex = 0;
        mVideoQueue.clear();
        mAudioQueue.clear();
        isRunning = false;
        m_lTotalDataCount = 0;
        m_lLostDataCount = 0;
        m_lCurTotalDataCount = 0;
        m_lCurLostDataCount = 0;
        isPush=false;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
