/*
 * Job service that only logs and returns false from both callbacks.
 */
package com.zalveren.bunnylive.google;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

public class MyJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters param) {
        Log.d("jyt1", "Performing long running task in scheduled job");
        // False tells the system the job is already finished, with no work left running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters param) {
        return false;
    }
}
