package unnamed;

/**
 * Stands in for the AppBrain ad SDK's device helper (SDK not served): only the CPU count, which
 * sizes BackgroundTask's pool.
 */
public final class DeviceInfo2 {
    private static final DeviceInfo2 INSTANCE = new DeviceInfo2();

    private DeviceInfo2() {
    }

    public static DeviceInfo2 getInstance() {
        return INSTANCE;
    }

    public int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
