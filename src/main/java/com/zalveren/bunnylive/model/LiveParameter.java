/*
 * Process-wide singleton holding streaming settings: rate bounds, a frame value and the capture
 * size. The defaults of 800 and 360 by 640 apply until init decodes a buffer.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class LiveParameter {
    private static volatile LiveParameter liveParameter;
    private int minRate;
    private int maxRate = 800;
    private int frame;
    private int captureWidth = 360;
    private int captureHeight = 640;

    private LiveParameter() {
    }

    /**
     * Uses double-checked locking; the volatile field keeps another thread from seeing a
     * half-built instance.
     */
    public static LiveParameter getInstance() {
        if (liveParameter == null) {
            synchronized (LiveParameter.class) {
                if (liveParameter == null) {
                    liveParameter = new LiveParameter();
                }
            }
        }
        return liveParameter;
    }

    public void init(byte[] buffer) {
        // The max rate comes first at offset 0 and the min rate second at 4, the reverse of field
        // order; the five ints use 20 bytes.
        maxRate = ByteUtil.copyIntFromByte(buffer, 0);
        minRate = ByteUtil.copyIntFromByte(buffer, 4);
        frame = ByteUtil.copyIntFromByte(buffer, 8);
        captureWidth = ByteUtil.copyIntFromByte(buffer, 12);
        captureHeight = ByteUtil.copyIntFromByte(buffer, 16);
    }

    public int getMinRate() {
        return minRate;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public int getFrame() {
        return frame;
    }

    public int getCaptureWidth() {
        return captureWidth;
    }

    public int getCaptureHeight() {
        return captureHeight;
    }
}
