package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stands in for RxJava 2's io.reactivex.schedulers.Schedulers (and RxAndroid's main-thread
 * scheduler) under the name the code uses: a() is computation(), c() is newThread(), io() and
 * instance() are io(), main() is AndroidSchedulers.mainThread().
 */
public final class IoScheduler {
    private IoScheduler() {
    }

    public static RxScheduler a() {
        return new RxScheduler(Schedulers.computation());
    }

    public static RxScheduler c() {
        return new RxScheduler(Schedulers.newThread());
    }

    public static RxScheduler io() {
        return new RxScheduler(Schedulers.io());
    }

    public static RxScheduler instance() {
        return new RxScheduler(Schedulers.io());
    }

    public static RxScheduler main() {
        return new RxScheduler(AndroidSchedulers.mainThread());
    }
}
