package unnamed;

import org.jupnp.model.meta.Service;

/**
 * Stands in for Cling's Service under the name the media-server browser uses: serviceType.type.
 */
public class DeviceService extends hum {
    public final UpnpServiceType serviceType;

    DeviceService(Service<?, ?> service) {
        super(service);
        serviceType = new UpnpServiceType(f.d);
    }
}
