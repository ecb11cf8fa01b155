package unnamed;

import org.jupnp.model.meta.Device;
import org.jupnp.registry.Registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stands in for Cling's Registry as the code sees it: getDevices() (obfuscated: c()) lists the known
 * devices of the org.jupnp registry, each wrapped as {@link UpnpDevice}.
 */
public final class DeviceRegistry {
    private final Registry registry;

    DeviceRegistry(Registry registry) {
        this.registry = registry;
    }

    public Collection<UpnpDevice> getDevices() {
        List<UpnpDevice> devices = new ArrayList<>();
        for (Device<?, ?, ?> device : registry.getDevices()) {
            devices.add(new UpnpDevice(device));
        }
        return devices;
    }

    public Collection<UpnpDevice> c() {
        return getDevices();
    }
}
