/*
 * Holds a camera display, license data and an activation-tip callback for subclasses to fill in.
 * It forwards beauty, filter, sticker and camera-switch requests to the display. Every forwarding
 * method does nothing when no display has been assigned.
 */
package com.zalveren.livertmpclient;

import sensetime.senseme.com.effects.display.CameraDisplayDoubleInputMultithread;

/**
 * Describe: 集成magic的模块
 */

public abstract class BaseModule {
    protected CameraDisplayDoubleInputMultithread mCameraDisplay;
    /**
     * Only stored here; nothing in this class reads it.
     */
    protected String licenseData;
    protected IActiveTip mActiveTip;

    /**
     * A new STHandler is built on each call and given the current display, even when that display
     * is null; the tip is attached only if one is set.
     */
    public STHandler getHandler() {
        STHandler handler = new STHandler();
        handler.setMultiThread(mCameraDisplay);
        if (mActiveTip != null) {
            handler.setActiveTip(mActiveTip);
        }
        return handler;
    }

    public void setLicenseData(String licenseData) {
        this.licenseData = licenseData;
    }

    /**
     * 设置美颜
     *
     * @param beautyType 美颜类型
     * @param strength   美颜强度
     */
    public void setBeautyParam(int beautyType, float strength) {
        if (mCameraDisplay != null) {
            mCameraDisplay.setBeautyParam(beautyType, strength);
        }
    }


    /**
     * 选择滤镜模型
     *
     * @param model model文件地址
     */
    public void setFilterStyle(String model) {
        if (mCameraDisplay != null)
            mCameraDisplay.setFilterStyle(model);
    }

    /**
     * 设置滤镜强度
     *
     * @param strength 强度
     */
    public void setFilterStrength(float strength) {
        if (mCameraDisplay != null)
            mCameraDisplay.setFilterStrength(strength);
    }

    /**
     * 开启或关闭贴纸特效
     *
     * @param needSticker 是否开启
     */
    public void enableSticker(boolean needSticker) {
        if (mCameraDisplay != null)
            mCameraDisplay.enableSticker(needSticker);
    }

    /**
     * 切换贴纸
     *
     * @param picPath model文件地址
     */
    public void changeSticker(String picPath) {
        if (mCameraDisplay != null)
            mCameraDisplay.changeSticker(picPath);
    }

    /**
     * 切换前后摄像头
     */
    public void switchCamera() {
        if (mCameraDisplay != null)
            mCameraDisplay.switchCamera();
    }

    /**
     * 是否为前置
     *
     * @return true or false
     */
    public boolean isFrontCamera() {
        // With no display this reports true, so callers treat the camera as front-facing by
        // default.
        return mCameraDisplay == null || mCameraDisplay.isFrontCamera();
    }
}
