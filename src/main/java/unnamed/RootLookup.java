/*
 * Lists the root level, one MediaItemEntry per device of the UPnP service, passing each to the
 * emitter and then calling J_. Without a service it hands an IllegalStateException to the emitter
 * and stops without calling J_.
 */
package unnamed;

final class RootLookup implements glr {
    private final UpnpContentResolver resolver;

    @Override
    public final void a(glq emitter) {
        hpl service = resolver.getUpnpService();
        if (service == null) {
            emitter.a(new IllegalStateException("UPnpService not available!"));
            return;
        }
        sb.a(service.a().c()).a(UpnpContentResolver::logDevice).a((se<hub, MediaItemEntry>) UpnpContentResolver::toRootItemEntry).b((sd<MediaItemEntry>) emitter::a);
        emitter.J_();
    }

    RootLookup(UpnpContentResolver resolver) {
        this.resolver = resolver;
    }
}
