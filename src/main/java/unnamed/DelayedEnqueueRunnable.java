/*
 * Fires when a delayed post ends: drops its own entry from the owner's pendingDelays, then queues
 * the task for serial execution.
 */
package unnamed;

final class DelayedEnqueueRunnable implements Runnable {
    final SerialRunnableQueue owner;
    final Runnable task;

    @Override
    public final void run() {
        owner.pendingDelays.remove(task);
        SerialRunnableQueue.enqueue(owner, task);
    }

    DelayedEnqueueRunnable(SerialRunnableQueue serialRunnableQueue, Runnable runnable) {
        this.owner = serialRunnableQueue;
        this.task = runnable;
    }
}
