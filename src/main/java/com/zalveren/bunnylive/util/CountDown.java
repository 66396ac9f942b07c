/*
 * Runs a 60-second countdown with one-second ticks and passes each remaining second to
 * changeCodeBtnStatus. That method's body is empty here, so the ticks only have an effect when a
 * subclass overrides it.
 */
package com.zalveren.bunnylive.util;

import android.os.CountDownTimer;

/**
 * 倒计时的控制类
 * 本类只是做逻辑处理,不处理任何业务
 */

public class CountDown {

    private CountDownTimer cdTimer = null;   // 验证码倒计时

    /**
     * 改变控制验证码的逻辑控件的状态
     *
     * @param enable  控件能点击与否
     * @param seconds 剩余秒数
     */
    public void changeCodeBtnStatus(boolean enable, long seconds) {

    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // Cancels any running timer first, so a restart never leaves two timers calling back.
        stopCountDown();
        cdTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onFinish() {
                changeCodeBtnStatus(false, 0);
                stopCountDown();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                changeCodeBtnStatus(true, second);
            }
        }.start();
    }

    /**
     * 停止倒计时
     */
    public void stopCountDown() {
        if (cdTimer != null) {
            cdTimer.cancel();
            cdTimer = null;
        }
    }


}
