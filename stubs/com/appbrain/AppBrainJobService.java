package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stands in for the AppBrain ad SDK's job service (SDK not served), which AlarmJobScheduler
 * schedules. With no ad server there is no background work: a started job finishes at once.
 */
public class AppBrainJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
