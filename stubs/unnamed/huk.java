package unnamed;

import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.Service;

/**
 * Stands in for Cling's RemoteDevice under its obfuscated name: l() is findServices(), each service
 * wrapped as {@link DeviceService}.
 */
public class huk extends hub {
    huk(Device<?, ?, ?> device) {
        super(device);
    }

    public hum[] l() {
        Service<?, ?>[] services = device.findServices();
        hum[] result = new DeviceService[services.length];
        for (int i = 0; i < services.length; i++) {
            result[i] = new DeviceService(services[i]);
        }
        return result;
    }
}
