/*
 * Main-thread half of runBlockingOnMainThread: it runs the action, then releases one permit on the
 * waiter's semaphore, which unblocks the thread waiting in acquireUninterruptibly.
 */
package unnamed;

final class SyncRunnable implements Runnable {

    private final DeviceUtils.SyncWaiter syncWaiter;
    private final DeviceUtils.SyncAction task;

    SyncRunnable(DeviceUtils.SyncWaiter syncWaiter, DeviceUtils.SyncAction task) {
        this.syncWaiter = syncWaiter;
        this.task = task;
    }

    @Override
    public final void run() {
        DeviceUtils.SyncWaiter syncWaiterF = this.syncWaiter;
        task.execute();
        synchronized (syncWaiterF.semaphore) {
            syncWaiterF.semaphore.release();
        }
    }
}
