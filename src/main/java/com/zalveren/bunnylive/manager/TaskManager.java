package com.zalveren.bunnylive.manager;

import com.zalveren.bunnylive.model.ShareTask;

/**
 * Holds the share task state last reported by the room socket; set to null on log-out and when a
 * room closes.
 */
public class TaskManager {
    private static volatile TaskManager taskManager;
    private ShareTask shareTask;

    public static TaskManager getInstance() {
        if (taskManager == null) {
            synchronized (TaskManager.class) {
                if (taskManager == null) taskManager = new TaskManager();
            }
        }
        return taskManager;
    }

    public void setShareTask(ShareTask shareTask) {
        this.shareTask = shareTask;
    }
}
