package com.zalveren.bunnylive.model.mytask;

import com.zalveren.bunnylive.util.ByteUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's tasks as the room socket reports them after log-in: the daily sign-in, the titles of
 * the task types, and the tasks grouped under their type's title in arrival order.
 */
public class MyTask {
    /**
     * Id of the first recharge task.
     */
    private static final int FIRST_RECHARGE_ID = 2;

    private final SignInfo signInfo = new SignInfo();
    private final Map<Integer, String> taskTitles = new HashMap<>();
    private final Map<String, List<EveryDayTask>> taskMap = new LinkedHashMap<>();

    /**
     * From onNotifyEveryDayTask: the signed-in day count, the coins of today's sign-in, and the
     * sign state.
     */
    public void setSignInfo(int signDay, int maxCoin, int signState) {
        signInfo.setSignDay(signDay);
        signInfo.setMaxCoin(maxCoin);
        signInfo.setSignState(signState);
    }

    public SignInfo getSignInfo() {
        return signInfo;
    }

    public void putTaskTitle(int taskType, String title) {
        taskTitles.put(taskType, title);
    }

    /**
     * Files the task under its type's title ("" while no title is known). A task with an id that
     * is already stored replaces it.
     */
    public void put(EveryDayTask task) {
        for (List<EveryDayTask> list : taskMap.values()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == task.id) {
                    list.set(i, task);
                    return;
                }
            }
        }
        String title = taskTitles.containsKey(task.type) ? taskTitles.get(task.type) : "";
        List<EveryDayTask> list = taskMap.get(title);
        if (list == null) {
            list = new ArrayList<>();
            taskMap.put(title, list);
        }
        list.add(task);
    }

    public Map<String, List<EveryDayTask>> getTaskMap() {
        return taskMap;
    }

    /**
     * True while the first recharge task is listed and not yet completed (status 0), so the
     * recharge under way is the first one.
     */
    public boolean firstRechargeTask() {
        for (List<EveryDayTask> list : taskMap.values()) {
            for (EveryDayTask task : list) {
                if (task.id == FIRST_RECHARGE_ID) {
                    return task.task_status == 0;
                }
            }
        }
        return false;
    }

    public void clear() {
        signInfo.clear();
        taskTitles.clear();
        taskMap.clear();
    }

    /**
     * One task as the room socket sends it (the layout EveryDayTask describes): nID at 0,
     * nCompletion at 4, nAllCpt at 8, nTask_status at 12, dwStartTime at 16, four text fields of
     * 128, 64, 200 and 64 bytes from 20, and nType at 476. The socket marks the last task of a
     * list with startTime 100.
     */
    public static class EveryDayTask {
        public int id;
        public int completion;//完成度
        public int allCpt;//完成总额
        public int task_status;//任务状态
        public int startTime;//任务起始时间
        public int type;//任务类型

        public void fillBuffer(byte[] buffer) {
            id = ByteUtil.copyIntFromByte(buffer, 0);
            completion = ByteUtil.copyIntFromByte(buffer, 4);
            allCpt = ByteUtil.copyIntFromByte(buffer, 8);
            task_status = ByteUtil.copyIntFromByte(buffer, 12);
            startTime = ByteUtil.copyIntFromByte(buffer, 16);
            type = ByteUtil.copyIntFromByte(buffer, 476);
        }
    }
}
