package unnamed;

/**
 * Interface that provides access to system information.
 */
public interface SystemInfo {

    /**
     * Get current locale.
     * @return locale string
     */
    String getLocale();

    /**
     * Get app version code.
     * @return versionCode
     */
    int getVersionCode();

    /**
     * Check if device is rooted.
     * @return true if rooted
     */
    boolean isRooted();

    /**
     * Get device model.
     * @return model string
     */
    String getModel();

    /**
     * Get available ABIs.
     * @return array of supported ABIs
     */
    String[] getAbis();

    /**
     * Get device serial.
     * @return serial
     */
    String getSerial();

    /**
     * Get RAM in MB.
     * @return ram size
     */
    int getRamMb();

    /**
     * Get number of CPU cores.
     * @return cores
     */
    int getCores();
}
