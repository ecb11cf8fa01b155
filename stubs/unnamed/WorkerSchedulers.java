package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Stands in for RxJava 2's io.reactivex.schedulers.Schedulers under the name the code uses:
 * worker() is io().
 */
public final class WorkerSchedulers {
    private WorkerSchedulers() {
    }

    public static Scheduler worker() {
        return Schedulers.io();
    }
}
