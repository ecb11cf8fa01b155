package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stands in for RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers under the name the
 * code uses: get(), instance() and mainThread() are all mainThread().
 */
public final class MainScheduler {
    private MainScheduler() {
    }

    public static RxScheduler get() {
        return new RxScheduler(AndroidSchedulers.mainThread());
    }

    public static RxScheduler instance() {
        return new RxScheduler(AndroidSchedulers.mainThread());
    }

    public static RxScheduler mainThread() {
        return new RxScheduler(AndroidSchedulers.mainThread());
    }
}
