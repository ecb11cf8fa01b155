package unnamed;

import io.reactivex.schedulers.Schedulers;

/**
 * Stands in for RxJava 2's io.reactivex.schedulers.Schedulers under the name the code uses; the
 * schedulers it hands out also answer get() with a worker (createWorker()).
 */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static RxScheduler io() {
        // Each call wraps anew; Schedulers.io() returns one instance.
        return new RxScheduler(Schedulers.io());
    }

    public static RxScheduler computation() {
        return new RxScheduler(Schedulers.computation());
    }
}
