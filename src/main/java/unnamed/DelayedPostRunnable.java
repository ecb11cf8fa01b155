/*
 * Schedules a task on a SerialRunnableQueue after a delay, replacing any delay still pending for
 * the same task.
 */
package unnamed;

public final class DelayedPostRunnable implements Runnable {
    final SerialRunnableQueue owner;
    final Runnable task;
    final long delayMillis;

    @Override
    public final void run() {
        SerialRunnableQueue queue = owner;
        Runnable runnable = task;
        long delay = delayMillis;
        // Cancels the earlier callback for this task, so posting it twice within the delay runs it
        // once, timed from the second post.
        Runnable previous = (Runnable) queue.pendingDelays.remove(runnable);
        if (previous != null) {
            queue.mainHandler.removeCallbacks(previous);
        }
        DelayedEnqueueRunnable delayed = new DelayedEnqueueRunnable(queue, runnable);
        queue.pendingDelays.put(runnable, delayed);
        queue.mainHandler.postDelayed(delayed, delay);
    }

    public DelayedPostRunnable(SerialRunnableQueue serialRunnableQueue, Runnable runnable, long j) {
        this.owner = serialRunnableQueue;
        this.task = runnable;
        this.delayMillis = j;
    }
}
