package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Stands in for RxJava 2's io.reactivex.Scheduler under the name the code uses, with the obfuscated
 * members a() (createWorker) and a(run, delay, unit) (scheduleDirect) and get() (createWorker); all
 * work goes to the wrapped RxJava scheduler.
 */
public class RxScheduler extends Scheduler {
    private final Scheduler scheduler;

    RxScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @NonNull
    @Override
    public Worker createWorker() {
        return new RxWorker(scheduler.createWorker());
    }

    /** createWorker */
    public final RxWorker a() {
        return (RxWorker) createWorker();
    }

    /** createWorker */
    public final Worker get() {
        return createWorker();
    }

    /** scheduleDirect(run, delay, unit) */
    public final gmc a(Runnable run, long delay, TimeUnit unit) {
        return gmc.of(scheduleDirect(run, delay, unit));
    }

    @NonNull
    @Override
    public Disposable scheduleDirect(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
        return scheduler.scheduleDirect(run, delay, unit);
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        return scheduler.now(unit);
    }

    /** io.reactivex.Scheduler.Worker with the obfuscated members a(run) and a(run, delay, unit) (schedule). */
    public static final class RxWorker extends Worker {
        private final Worker worker;

        RxWorker(Worker worker) {
            this.worker = worker;
        }

        /** schedule(run) */
        public gmc a(Runnable run) {
            return gmc.of(schedule(run));
        }

        /** schedule(run, delay, unit) */
        public gmc a(Runnable run, long delay, TimeUnit unit) {
            return gmc.of(schedule(run, delay, unit));
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
            return worker.schedule(run, delay, unit);
        }

        @Override
        public long now(@NonNull TimeUnit unit) {
            return worker.now(unit);
        }

        @Override
        public void dispose() {
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }
    }
}
