package unnamed;

/**
 * Stands in for the AppBrain ad SDK's background start of its state holder (SDK not served).
 * With no ad server there is nothing to load, so the task does nothing.
 */
public final class AppContextHolderInitTask implements Runnable {
    private final AppContextHolder holder;

    public AppContextHolderInitTask(AppContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
    }
}
