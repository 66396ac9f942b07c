/*
 * Decodes a user id and a task id from a raw byte buffer. As a side effect of construction, it
 * sets the matching daily task's status to 3 in the task map held by MyTaskManager.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.manager.MyTaskManager;
import com.zalveren.bunnylive.model.mytask.MyTask;
import com.zalveren.bunnylive.util.ByteUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shar Red Pkg Event
 */

public class EventSharRedPkg {

    private int nUserIDx;    /// <用户ID
    private int nTaskID;



    public EventSharRedPkg(byte[] data) {
        nUserIDx = ByteUtil.copyIntFromByte(data, 0);
        nTaskID = ByteUtil.copyIntFromByte(data, 4);
        // Walks each list in the shared task map and stops at the first task whose id equals
        // nTaskID. For example, task id 7 found in the second list sets that entry's task_status
        // to 3 and returns. If no id matches, nothing changes.
        Map<String, List<MyTask.EveryDayTask>> taskMap = MyTaskManager.getInstance().getMyTask().getTaskMap();
        Set<Map.Entry<String, List<MyTask.EveryDayTask>>> entries = taskMap.entrySet();
        for (Map.Entry<String, List<MyTask.EveryDayTask>> entry : entries) {
            for (MyTask.EveryDayTask every : entry.getValue()) {
                if (every.id == nTaskID) {
                    every.task_status = 3;
                    return;
                }
            }
        }
    }

    public int getnUserIDx() {
        return nUserIDx;
    }

    public void setnUserIDx(int nUserIDx) {
        this.nUserIDx = nUserIDx;
    }

    public int getnTaskID() {
        return nTaskID;
    }

    public void setnTaskID(int nTaskID) {
        this.nTaskID = nTaskID;
    }
}
