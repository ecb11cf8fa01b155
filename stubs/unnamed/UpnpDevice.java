package unnamed;

import org.jupnp.model.meta.Device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Stands in for Cling's Device under the name the media-server browser uses, over an org.jupnp
 * device: identity.udn.identifier, details.friendlyName, findServices and toServiceArray.
 */
public class UpnpDevice extends huk {
    public final DeviceIdentity identity;
    public final DeviceDetails details;

    UpnpDevice(Device<?, ?, ?> device) {
        super(device);
        identity = new DeviceIdentity(a.a_3.a);
        details = new DeviceDetails(d.b);
    }

    /**
     * The services of the given type, of this device or its embedded devices; a null type gives all.
     */
    public Collection<DeviceService> findServices(UpnpServiceType serviceType, UpnpDevice current) {
        List<DeviceService> services = new ArrayList<>();
        for (hum service : current.l()) {
            // Compares only the type name; Cling's ServiceType also carries namespace and version,
            // which its Device matching checks.
            if (serviceType == null || serviceType.type.equals(((DeviceService) service).serviceType.type)) {
                services.add((DeviceService) service);
            }
        }
        return services;
    }

    public DeviceService[] toServiceArray(Collection<DeviceService> services) {
        return services.toArray(new DeviceService[0]);
    }

    @Override
    public String toString() {
        return Arrays.asList(identity.udn.identifier, details.friendlyName).toString();
    }

    public static final class DeviceIdentity {
        public final Udn udn;

        DeviceIdentity(String identifier) {
            udn = new Udn(identifier);
        }
    }

    public static final class Udn {
        public final String identifier;

        Udn(String identifier) {
            this.identifier = identifier;
        }
    }

    public static final class DeviceDetails {
        public final String friendlyName;

        DeviceDetails(String friendlyName) {
            this.friendlyName = friendlyName;
        }
    }
}
