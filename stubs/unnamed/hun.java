package unnamed;

import org.jupnp.model.meta.Service;

/**
 * Stands in for Cling's RemoteService under its obfuscated name, over an org.jupnp service.
 */
public class hun {
    final Service<?, ?> service;

    hun(Service<?, ?> service) {
        this.service = service;
    }

    @Override
    public String toString() {
        return String.valueOf(service);
    }
}
