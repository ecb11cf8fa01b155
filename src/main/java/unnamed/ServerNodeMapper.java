/*
 * Stateless function that turns a UPnP device into an array of its services, using findServices
 * with a null type and then toServiceArray; INSTANCE is the single shared instance.
 */
package unnamed;

import io.reactivex.functions.Function;

final class ServerNodeMapper implements Function {
    static final Function INSTANCE = new ServerNodeMapper();

    @Override
    public final Object apply(Object obj) {
        UpnpDevice server = (UpnpDevice)obj;
        return server.toServiceArray(server.findServices((UpnpServiceType)null, server));
    }

    private ServerNodeMapper() {
    }
}
