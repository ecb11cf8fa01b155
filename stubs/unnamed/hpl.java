package unnamed;

/**
 * Stands in for Cling's AndroidUpnpService (the binder of Cling's Android UPnP service, which no
 * registry serves) under its obfuscated name: a() is getRegistry(). The UPnP work is done by
 * org.jupnp; see {@link UpnpServiceBinder}.
 */
public interface hpl {
    DeviceRegistry a();
}
