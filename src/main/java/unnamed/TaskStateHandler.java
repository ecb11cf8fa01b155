/*
 * Turns stage codes from a task's state relay into notifications for MagPvrService. Code 1 posts a
 * scheduled notice with the start time, tapping it opens the service's current activity class, and
 * the notice is kept in service.notifications. Code 2 shows the executing notice with the stop
 * time and passes a TaskExecutingHandler to the result relay. Codes -1, 0 and 3 are ignored, and
 * any other code is handed to Logger.a.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.pvr.MagPvrService;

import java.util.Date;
import io.reactivex.functions.Consumer;

public final class TaskStateHandler implements Consumer {

    private final MagPvrService service;
    private final PvrTask task;

    @Override
    public final void accept(Object value) {
        MagPvrService service = this.service;
        PvrTask task = this.task;
        // The value must be an Integer; switching on a null Integer throws NullPointerException
        // when it is unboxed.
        Integer state = (Integer) value;
        switch (state) {
            case -1:
            case 0:
            case 3:
                return;
            case 1: {
                int id = task.getId();
                String title = service.getString(AppResources.StringRes.pvr_notification_title);
                String text = String.format(service.getString(AppResources.StringRes.pvr_notification_task_scheduled),
                        task.getId(), new Date(task.getStartTime()));
                Object[] values = {id, title, text};
                // With no current activity there is no class to open, so the scheduled stage posts
                // nothing.
                if (service.activity.get() != null) {
                    Class activityClass = service.activity.get().getClass();
                    fx.d builder = service.createNotificationBuilder(title, text);
                    Intent intent = new Intent(service, activityClass);
                    gf stackBuilder = gf.a(service);
                    stackBuilder.a(activityClass);
                    stackBuilder.a(intent);
                    builder.e = stackBuilder.a();
                    NotificationManager notificationManager = (NotificationManager) service.getSystemService(
                            Context.NOTIFICATION_SERVICE);
                    Notification notification = builder.a();
                    // Posted under the task id and stored in service.notifications under the same
                    // key.
                    notificationManager.notify(id, notification);
                    service.notifications.put(id, notification);
                }
                return;
            }
            case 2: {
                service.showNotification(task.getId(), service.getString(AppResources.StringRes.pvr_notification_title),
                        String.format(service.getString(AppResources.StringRes.pvr_notification_task_executing),
                                task.getId(), new Date(task.getStopTime())));
                task.getResultSubject().c(new TaskExecutingHandler(service, task));
                return;
            }
            default: {
                // Codes such as 4 or -2 end up here.
                Logger.a("Incorrect task state: %d", state);
                return;
            }
        }
    }

    public TaskStateHandler(MagPvrService service, PvrTask task) {
        this.service = service;
        this.task = task;
    }
}
