/*
 * Refreshes a task's notification with the executing text, showing the task id and its stop time
 * as a Date. TaskStateHandler gives it to the task's result relay, and the value it receives is
 * ignored.
 */
package unnamed;

import com.telvovia.stbemu.pvr.MagPvrService;

import java.util.Date;
import io.reactivex.functions.Consumer;

final class TaskExecutingHandler implements Consumer {

    private final MagPvrService service;
    private final PvrTask task;

    TaskExecutingHandler(MagPvrService service, PvrTask task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public final void accept(Object value) {
        MagPvrService service = this.service;
        PvrTask task = this.task;
        service.showNotification(task.getId(), service.getString(AppResources.StringRes.pvr_notification_title),
                service.getString(AppResources.StringRes.pvr_notification_task_executing,
                        task.getId(), new Date(task.getStopTime())));
    }
}
