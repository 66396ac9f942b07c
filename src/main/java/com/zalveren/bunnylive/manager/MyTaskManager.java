/*
 * Keeps one MyTask in a lazily created singleton and forwards sign-in info, daily tasks and task
 * titles to it. clear() empties it, which LoginManager.logout does on sign-out.
 */
package com.zalveren.bunnylive.manager;

import com.zalveren.bunnylive.model.mytask.MyTask;

public class MyTaskManager {
    private static volatile MyTaskManager taskManager;
    private MyTask myTask = new MyTask();

    public static MyTaskManager getInstance() {
        if (taskManager == null) {
            synchronized (TaskManager.class) {
                if (taskManager == null) taskManager = new MyTaskManager();
            }
        }
        return taskManager;
    }

    public void setSign(int continueDay, int dayNumber, int isSign) {
        myTask.setSignInfo(continueDay, dayNumber, isSign);
    }

    public void put(MyTask.EveryDayTask everyDayTask) {
        myTask.put(everyDayTask);
    }

    public void putTaskTitle(int taskType, String title) {
        myTask.putTaskTitle(taskType, title);
    }

    public MyTask getMyTask() {
        return myTask;
    }

    public void clear() {
        myTask.clear();
    }
}
