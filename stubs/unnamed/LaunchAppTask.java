package unnamed;

/**
 * Stands in for the AppBrain ad SDK's delayed app start (SDK not served): PackageUtil.launch as a
 * Runnable.
 */
final class LaunchAppTask implements Runnable {
    private final String packageName;

    LaunchAppTask(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        PackageUtil.launch(packageName);
    }
}
