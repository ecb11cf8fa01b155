package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

/**
 * Scheduler for job (or alarm).
 */
public final class AlarmJobScheduler {
    private static final String TAG = "vg";
    /** The default job id if none is set in the config. */
    private static final int DEFAULT_JOB_ID = "AppBrain".hashCode();

    private AlarmJobScheduler() {
    }

    /**
     * Posts a check that the job (or alarm) is still scheduled.
     */
    static void rescheduleAsync() {
        // Defers the check through AppContextHolder's post instead of running it on the caller's
        // stack.
        AppContextHolder.get().post(new Runnable() {
            @Override
            public void run() {
                ensureScheduled();
            }
        });
    }

    /**
     * Schedules job (or alarm) to run in the specified interval, starting at the interval from now. 0 means as soon as
     * possible, and a negative value means it won't be scheduled.
     */
    public static void schedule(long intervalMs) {
        // Only one mechanism is used at a time, chosen by shouldUseAlarm. ensureScheduled makes
        // the same choice.
        if (shouldUseAlarm()) {
            scheduleAlarm(intervalMs);
        } else {
            rescheduleJobs(intervalMs);
        }
    }

    /**
     * Ensures that we are still scheduled. If not, it will schedule to start immediately.
     */
    static void ensureScheduled() {
        // This path never looks for an existing alarm. It always cancels and re-arms for now.
        if (shouldUseAlarm()) {
            scheduleAlarm(0);
        } else {
            JobScheduler jobScheduler =
                    (JobScheduler) AppContext.get().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            boolean found = false;
            // Any pending job whose service is AppBrainJobService counts, whatever its id.
            for (JobInfo job : jobScheduler.getAllPendingJobs()) {
                if (TextUtils.equals(job.getService().getClassName(), AppBrainJobService.class.getName())) {
                    found = true;
                }
            }
            if (!found) {
                // Schedule to start immediately.
                rescheduleJobs(0);
            }
        }
    }

    /**
     * Removes any existing scheduled alarms and schedules our service to run after the specified interval. Pass 0 to
     * schedule immediately and negative to not schedule.
     */
    private static void scheduleAlarm(long intervalMs) {
        Context context = AppContext.get();
        // Request code 0 and an equal Intent give a matching PendingIntent on every call. That
        // lets cancel below remove the alarm set earlier.
        PendingIntent within =
                PendingIntent.getService(context, 0, new Intent(context, AppBrainService.class), 0);
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(within);
        if (intervalMs >= 0) {
            // ELAPSED_REALTIME counts time spent asleep but does not wake the device. A due alarm
            // fires at the next wakeup.
            alarmManager.set(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + intervalMs, within);
        }
    }

    /**
     * Removes any existing scheduled jobs and schedules our service to run after the specified interval. Pass 0 to
     * schedule immediately and negative to not schedule.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void rescheduleJobs(long intervalMs) {
        Context context = AppContext.get();
        JobScheduler jobScheduler =
                (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancels by service class rather than by id, so a job left under a previously configured
        // jobId is removed too.
        for (JobInfo job : jobScheduler.getAllPendingJobs()) {
            if (TextUtils.equals(job.getService().getClassName(), AppBrainJobService.class.getName())) {
                jobScheduler.cancel(job.getId());
            }
        }
        if (intervalMs < 0) {
            // Don't run job.
            return;
        }
        // A persisted job requires RECEIVE_BOOT_COMPLETED, so persistence is requested only when
        // that permission is granted.
        boolean persisted = (context.getPackageManager().checkPermission(
                Manifest.permission.RECEIVE_BOOT_COMPLETED, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED);
        Exception error = scheduleJob(jobScheduler, intervalMs, persisted);
        if (error == null) {
            // Scheduling succeeded with the requested interval.
            return;
        }
        if (persisted) {
            // Try again without persisted.
            error = scheduleJob(jobScheduler, intervalMs, false);
            if (error == null) {
                // It worked this time.
                return;
            }
        }
        // Retry with one week if the interval is larger than that, or with 1 ms if it was 0.
        long week = 604800000L;
        // Only 0 or an interval over a week gets a further retry. Any other failed interval stays
        // unscheduled. For example, 10 days retries with 604800000 ms (7 days), and 0 retries with
        // 1 ms.
        if (intervalMs != 0 && intervalMs <= week) {
            return;
        }
        long newInterval = intervalMs == 0 ? 1 : week;

        error = scheduleJob(jobScheduler, newInterval, persisted);
        if (error != null && persisted) {
            // Retry without persisted.
            error = scheduleJob(jobScheduler, newInterval, false);
        }

        if (error == null) {
            new IllegalStateException("Scheduling job succeeded, but interval had to be changed to " + newInterval);
        }
    }

    /** Schedules the job after the specified interval; returns the error, or null on success. */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Exception scheduleJob(JobScheduler jobScheduler, long intervalMs, boolean persisted) {
        Context context = AppContext.get();
        try {
            Integer jobId = AdConfig.get().jobId;
            // A null or 0 jobId both fall back to DEFAULT_JOB_ID. Reusing one id means a new
            // schedule replaces the job already registered under it.
            JobInfo.Builder builder = new JobInfo.Builder(jobId == null || jobId == 0 ? DEFAULT_JOB_ID : jobId,
                    new ComponentName(context, AppBrainJobService.class))
                    .setPersisted(persisted);
            builder.setMinimumLatency(intervalMs);
            // The deadline is 10% past the latency plus one second. For example, 60000 ms gives a
            // deadline of 67000 ms, and 0 gives 1000 ms.
            builder.setOverrideDeadline((long) (intervalMs * 1.1 + 1000));
            int result = jobScheduler.schedule(builder.build());
            if (result == JobScheduler.RESULT_SUCCESS) {
                return null;
            }
            return new IllegalStateException("JobScheduler failed: " + result);
        } catch (Exception e) {
            return e;
        }
    }

    private static boolean shouldUseAlarm() {
        // Below API 24 alarms are always used. From 24 on, JobScheduler is used unless the stored
        // "forcealm" parses to exactly 1.
        if (Build.VERSION.SDK_INT >= 24) {
            return AnalyticsHelper.AnalyticsHelperBuilder.getInstance().getInt("forcealm", 0) == 1;
        }
        return true;
    }
}
