/*
 * Bound service that keeps the list of PVR recording tasks, gives each task an increasing id,
 * schedules it and watches its state. The id doubles as the notification id: showNotification
 * posts and stores a notification under it. removeRecording cancels that notification, then keeps
 * the service in the foreground with the first remaining task's stored notification, or leaves the
 * foreground when none remain. Clients reach the service through PvrBinder.
 */
package com.telvovia.stbemu.pvr;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppResources;
import unnamed.ForegroundStarter;
import unnamed.ForegroundStopper;
import unnamed.Logger;
import com.annimon.stream.Optional;
import unnamed.Notifications;
import unnamed.PvrTask;
import com.annimon.stream.Stream;
import unnamed.TaskSource;
import unnamed.TaskStateHandler;

public final class MagPvrService extends Service implements TaskSource {

    /**
     * Guarded by its own monitor in addRecording and removeRecording; getTasks hands out this same
     * list.
     */
    public final List<PvrTask> recordings = new ArrayList<>();
    private final IBinder binder = new PvrBinder();
    private int nextId = 0;
    public HashMap<Integer, Notification> notifications = new HashMap<>();
    public WeakReference<Activity> activity = new WeakReference<>(null);

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        updateRecordings();
    }

    @Override
    public final void onDestroy() {

    }

    public final Notifications.Builder createNotificationBuilder(String title, String text) {
        return
            new Notifications.Builder(this, (byte) 0)
                .setSmallIcon(AppResources.DrawableRes.pvr_record_active)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(false);
    }

    @Override
    public final List<PvrTask> getTasks() {
        return recordings;
    }

    public final boolean addRecording(PvrTask pvrTask) {
        (new Object[1])[0] = pvrTask.toString();
        synchronized (recordings) {
            // Pre-increment makes the first id 1; ids rise with each task and are never reused.
            pvrTask.setId(++nextId);

            recordings.add(pvrTask);
            // TaskStateHandler gets the service and the task for each state change; stream errors
            // go to Logger.logError.
            pvrTask.getStateSubject()
                .subscribe(new TaskStateHandler(this, pvrTask), Logger::logError);
        }
        // Only the new task is scheduled: scheduling a task again would restart its recording.
        pvrTask.schedule();

        return true;
    }

    public final void removeRecording(PvrTask pvrTask) {
        synchronized (recordings) {
            // The task is stopped first, then its notification is cancelled and forgotten, so the
            // foreground logic below cannot reuse it.
            pvrTask.stop();

            int taskId = pvrTask.getId();

            ((NotificationManager) getSystemService("notification")).cancel(taskId);
            notifications.remove(taskId);

            recordings.remove(pvrTask);

            if (recordings.isEmpty()) {
                // Passing true also removes the foreground notification.
                stopForeground(true);
            } else {
                // When the first remaining task has no stored notification, ForegroundStopper runs
                // instead.
                taskId = recordings.get(0)
                    .getId();

                // Keep the service in the foreground with the next recording's notification
                Optional.ofNullable(notifications.get(taskId))
                    .map(new ForegroundStarter(this, taskId))
                    .orElseGet(new ForegroundStopper(this));
            }
        }
    }

    private synchronized void updateRecordings() {
        // Schedules every task currently in the list, locking on the service rather than on the
        // list.
        Stream.of(recordings)
            .forEach(PvrTask::schedule);
    }

    public final void showNotification(int id, String title, String text) {
        Notification notification = createNotificationBuilder(title, text)
            .build();
        ((NotificationManager) getSystemService("notification")).notify(id, notification);
        // Kept by id so removeRecording can put the service back in the foreground with it;
        // posting under an existing id replaces that notification.
        notifications.put(id, notification);
    }

    public final class PvrBinder extends Binder {
        public final MagPvrService service = MagPvrService.this;

    }
}
