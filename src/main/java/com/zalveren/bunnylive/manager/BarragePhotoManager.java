/*
 * Lazily created, double-checked singleton that collects BarragePhotoInfo entries in an in-memory
 * list; each call appends without replacing or de-duplicating.
 */
package com.zalveren.bunnylive.manager;

import com.zalveren.bunnylive.model.BarragePhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class BarragePhotoManager {
    /**
     * volatile lets the double-checked lock publish a fully constructed instance to other threads.
     */
    private static volatile BarragePhotoManager barragePhotoManager;
    private List<BarragePhotoInfo> barragePhotoList = new ArrayList<>();

    public static BarragePhotoManager getBarragePhotoManager(){
        if (barragePhotoManager == null) {
            synchronized (BarragePhotoManager.class) {
                if (barragePhotoManager == null) {
                    barragePhotoManager = new BarragePhotoManager();
                }
            }
        }
        return barragePhotoManager;
    }


    public void setBarragePhotoInfo(BarragePhotoInfo info){
        barragePhotoList.add(info);
    }
}
