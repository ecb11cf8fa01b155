/*
 * When run after the offerwall URL task's 2500 ms delay, hides the owning view's loading overlay.
 */
package unnamed;

final class HideLoadingRunnable implements Runnable {
    final OfferwallUrlTask task;

    HideLoadingRunnable(OfferwallUrlTask async) {
        this.task = async;
    }

    @Override
    public final void run() {
        DebugLog.log("Hide loading view because 2500 expired");
        this.task.owner.hideLoadingView();
    }
}
