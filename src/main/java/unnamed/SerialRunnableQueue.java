/*
 * Runs posted runnables one at a time, each inside its own BackgroundTask. post moves to the main
 * thread and enqueues; drain starts the next runnable only when no task is current, and that
 * task's onPostExecute clears it and drains again, chaining the queue. pendingDelays maps a task
 * to its scheduled DelayedEnqueueRunnable for the delay helpers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public final class SerialRunnableQueue {
    /**
     * Non-null while a queued runnable runs; drain does nothing until onPostExecute clears it.
     */
    BackgroundTask currentTask;
    final Queue queue = new LinkedList();
    final boolean serial;
    final Runnable drainRunnable = new Runnable() {
        @Override
        public final void run() {
            SerialRunnableQueue.this.drain();
        }
    };
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Map pendingDelays = new HashMap();

    public SerialRunnableQueue() {
        this.serial = true;
    }

    // Queues the task and starts draining, through the shared executor when serial.
    static void enqueue(SerialRunnableQueue owner, Runnable task) {
        owner.queue.add(task);
        if (owner.serial) {
            AppContextHolder.getInstance().execute(owner.drainRunnable);
            return;
        }
        owner.drain();
    }

    final void drain() {
        if (this.currentTask == null) {
            final Runnable next = (Runnable) this.queue.poll();
            if (next != null) {
                this.currentTask = new BackgroundTask() {
                    @Override
                    public void onPostExecute(Object result) {
                        // Runs on the main thread after the runnable returns, so the next one
                        // starts only after the previous has finished.
                        currentTask = null;
                        drain();
                    }

                    @Override
                    public Object doInBackground2() {
                        next.run();
                        return null;
                    }
                };
                this.currentTask.execute2(new Void[0]);
            }
        }
    }

    public final void post(final Runnable task) {
        UiThreads.runOnMain(new Runnable() {
            @Override
            public final void run() {
                enqueue(SerialRunnableQueue.this, task);
            }
        });
    }
}
