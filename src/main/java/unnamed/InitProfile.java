/*
 * SnakeYAML bean for one entry of the profiles list, with fields named after the YAML keys. The
 * getters return the raw values, null for any key the file leaves out. device, proxy and
 * target_app are nested beans, each null when its mapping is absent.
 */
package unnamed;

/**
 * One profile of the init file; values that are missing keep the new profile's defaults.
 */
public final class InitProfile {
    public String name;
    public String portal_url;
    public String mac_address;
    public String serial_number;
    public InitDevice device;
    public InitProxy proxy;
    public InitApp target_app;

    public String getName() {
        return name;
    }

    public String getPortalUrl() {
        return portal_url;
    }

    public String getMacAddress() {
        return mac_address;
    }

    public String getSerialNumber() {
        return serial_number;
    }

    public InitDevice getDevice() {
        return device;
    }

    public InitProxy getProxy() {
        return proxy;
    }

    /** The edition the profile is meant for; null for every edition. */
    public InitApp getTargetApp() {
        return target_app;
    }
}
