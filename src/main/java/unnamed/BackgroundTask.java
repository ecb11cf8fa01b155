/*
 * Runs work on a shared pool thread and delivers its result on the main thread, in the manner of
 * Android's AsyncTask. execute2 marks the task RUNNING and submits its FutureTask; the worker
 * calls doInBackground2 and posts the result through a lazily created main-looper handler, which
 * calls onPostExecute and marks the task FINISHED. If the future completes without the worker
 * having run, done() posts instead, so each task posts at most once and may be executed only once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask {
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable r) {
            return new Thread(r, "_AsyncTask #" + this.count.getAndIncrement());
        }
    };
    /**
     * Pool size is twice the CPU count clamped to 4..16: 1 CPU gives 4 threads, 3 give 6, 12 give
     * 16.
     */
    public static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(Math.min(16, Math.max(4, DeviceInfo2.getInstance().getCpuCount() * 2)), THREAD_FACTORY);
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    private static volatile ExecutorService sDefaultExecutor = THREAD_POOL;
    private static MainHandler mainHandler;
    /**
     * Holds one of the Status constants; PENDING until execute2, FINISHED once the main handler
     * has delivered the result.
     */
    private volatile int status = Status.PENDING;
    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set when the worker starts, telling done() whether the worker already posted a result.
     */
    private final AtomicBoolean taskInvoked = new AtomicBoolean();
    private final WorkerCallable worker = new WorkerCallable() {
        @Override
        public final Object call() {
            taskInvoked.set(true);
            // Priority 10 is THREAD_PRIORITY_BACKGROUND in android.os.Process, keeping this work
            // below foreground threads.
            android.os.Process.setThreadPriority(10);
            // postResult returns its argument, so the posted value is also the future's result.
            return BackgroundTask.this.postResult(BackgroundTask.this.doInBackground2());
        }
    };
    private final FutureTask future = new FutureTask(this.worker) {
        @Override
        protected final void done() {
            try {
                Object result = get();
                // Only a future that completed without running the worker, such as one cancelled
                // first, posts from here; otherwise the worker already did.
                if (!taskInvoked.get()) {
                    BackgroundTask.this.postResult(result);
                }
            } catch (InterruptedException ignored) {
            } catch (ExecutionException e) {
                // An exception from doInBackground2 arrives wrapped here and is rethrown unchecked
                // on the thread completing the future.
                throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
            } catch (CancellationException e2) {
                if (!taskInvoked.get()) {
                    BackgroundTask.this.postResult(null);
                }
            }
        }
    };

    private abstract static class WorkerCallable implements Callable {
        Object[] params;

        private WorkerCallable() {
        }
    }

    static final class MainHandler extends Handler {
        public MainHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            TaskMessage message = (TaskMessage) msg.obj;
            switch (msg.what) {
                case 1:
                    // The result is skipped for cancelled tasks, but the status still moves to
                    // FINISHED so the task cannot be executed again.
                    if (!message.task.cancelled.get()) {
                        message.task.onPostExecute(message.params[0]);
                    }
                    message.task.status = Status.FINISHED;
                    return;
                case 2:
                    BackgroundTask.onPreExecute();
                    return;
                default:
                    return;
            }
        }
    }

    static final class TaskMessage {
        final BackgroundTask task;
        final Object[] params;

        TaskMessage(BackgroundTask task2, Object... result) {
            this.task = task2;
            this.params = result;
        }
    }

    private static final class SerialExecutor implements Executor {
        Runnable active;
        final LinkedList tasks;

        private SerialExecutor() {
            this.tasks = new LinkedList();
        }

        /**
         * Hands the next wrapped runnable to sDefaultExecutor; active becomes null once the queue
         * is empty, so the next execute restarts the chain.
         */
        protected final synchronized void scheduleNext() {
            this.active = (Runnable) this.tasks.poll();
            if (this.active != null) {
                sDefaultExecutor.execute(this.active);
            }
        }

        @Override
        public final synchronized void execute(final Runnable runnable) {
            // Each runnable is wrapped to schedule its successor when it ends, even by exception,
            // so queued runnables run one after another in submission order.
            this.tasks.offer(new Runnable() {
                @Override
                public final void run() {
                    try {
                        runnable.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // Starts the chain only when nothing is running; otherwise the active runnable's
            // finally block picks this one up.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    public static final class Status {
        public static final int FINISHED = 3;
        public static final int PENDING = 1;
        public static final int RUNNING = 2;
        private static final int[] VALUES = {PENDING, RUNNING, FINISHED};

        public static int[] values() {
            return VALUES.clone();
        }

        protected Status() {
        }
    }

    /**
     * The worker calls this; the anonymous subclasses in MediationEventCache and
     * SerialRunnableQueue override it directly, bypassing doInBackground.
     */
    protected Object doInBackground2() {
        return doInBackground();
    }

    /** The work under the other name the SDK's tasks give it. */
    protected Object doInBackground() {
        return null;
    }

    protected void onPostExecute(Object result) {
    }

    protected static void onPreExecute() {
    }

    public final BackgroundTask execute2(Object... params) {
        Executor exec = sDefaultExecutor;
        if (this.status != 1) {
            if (this.status == 2) {
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            } else if (this.status == 3) {
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }
        // Marked RUNNING before submission so a second execute2 call throws even if the work has
        // not started yet.
        this.status = 2;
        this.worker.params = params;
        exec.execute(this.future);
        return this;
    }

    public final BackgroundTask execute(Object... params) {
        return execute2(params);
    }

    private static Handler getHandler() {
        Handler handler;
        synchronized (BackgroundTask.class) {
            // Created on first use under the class lock so all tasks share one handler bound to
            // the main looper.
            if (mainHandler == null) {
                mainHandler = new MainHandler();
            }
            handler = mainHandler;
        }
        return handler;
    }

    private Object postResult(Object result) {
        getHandler().obtainMessage(1, new TaskMessage(this, result)).sendToTarget();
        return result;
    }

    public static void executeOnPool(Runnable task) {
        sDefaultExecutor.execute(task);
    }
}
