package unnamed;

import io.reactivex.schedulers.Schedulers;

/**
 * Stands in for RxJava 2's io.reactivex.schedulers.Schedulers under its obfuscated name:
 * a() is computation(), b() is io(), c() is newThread().
 */
public final class grf {
    private grf() {
    }

    /**
     * Each call wraps the scheduler in a new RxScheduler, while Schedulers hands back one shared
     * scheduler.
     */
    public static RxScheduler a() {
        return new RxScheduler(Schedulers.computation());
    }

    public static RxScheduler b() {
        return new RxScheduler(Schedulers.io());
    }

    public static RxScheduler c() {
        return new RxScheduler(Schedulers.newThread());
    }
}
