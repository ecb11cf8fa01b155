package unnamed;

final class ServerNodeMapper implements Mapper {
    static final Mapper INSTANCE = new ServerNodeMapper();

    @Override
    public final Object apply(Object obj) {
        UpnpDevice server = (UpnpDevice)obj;
        return server.toServiceArray(server.findServices((UpnpServiceType)null, server));
    }

    private ServerNodeMapper() {
    }
}
