/*
 * A single static setter that stores a RemoteRepository into the database field of a
 * TaskSchedulerService.
 */
package unnamed;

import com.telvovia.stbemu.services.TaskSchedulerService;

public final class TaskSchedulerInjector {
    public static void setScheduler(final TaskSchedulerService instance, final RemoteRepository object) {
        instance.database = object;
    }
}
