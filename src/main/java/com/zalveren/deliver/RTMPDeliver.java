/*
 * Wraps a native RTMP library. Each instance takes the next value of a static counter as its
 * index, and connect and send pass that index so the native side can tell connections apart.
 */
package com.zalveren.deliver;

/**
 * connect, send and GetCurrentIndex use the index that was assigned when this instance was constructed.
 */
public class RTMPDeliver {
    //每次new的结果都是不同的值，这样可以留存多个socket且值一一
    private static int mCurrentIndex = 0;
    private final int mIndex;
   public static String mRtmpUrl = "rtmp://push.live.example/live/123456789"; //替换成你自己的服务器地址
    static {
        // Loaded once when the class initializes, before any native method can run.
        System.loadLibrary("rtmp");
        System.loadLibrary("live");
    }

    public RTMPDeliver() {
        //每次new一个对象就增加1个连接
        mCurrentIndex++;
        // The first instance gets 1, the second 2, and so on.
        mIndex = mCurrentIndex;
    }

    public int connect(String mUrl){
        return rtmpConnect(mIndex,mUrl);
    }

    public int send(byte []data,int type,int tmp) {
        return rtmpSend(mIndex,data,type,tmp);
    }

    /**
     * Unlike connect and send, this closes whatever index the caller passes, not necessarily this
     * instance's own.
     */
    public void close(int currentIndex){
        rtmpClose(currentIndex);
    }

    // 获取当前连接序号
    public int GetCurrentIndex() {
       return mIndex;
    }

    private native static int rtmpConnect(int index, String mUrl);

    private native static int rtmpSend(int index,byte []data,int type,int tmp);

    private native static void rtmpClose(int index);

}
