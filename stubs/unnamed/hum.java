package unnamed;

import org.jupnp.model.meta.Service;

/**
 * Stands in for Cling's Service under its obfuscated name: f.d is the service type's name.
 */
public class hum extends hun {
    public final Type f;

    hum(Service<?, ?> service) {
        super(service);
        f = new Type(service.getServiceType().getType());
    }

    public static final class Type {
        public final String d;

        Type(String type) {
            d = type;
        }
    }
}
