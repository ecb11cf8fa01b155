package unnamed;

final class ContentMapper implements Mapper {
    private final MediaServerBrowser owner;
    private final String parentId;

    @Override
    public final Object apply(Object obj) {
        MediaServerBrowser owner = this.owner;
        String parentId = this.parentId;
        UpnpControl node = (UpnpControl)obj;
        return Single.just(node.getRegistry())
                .map(DeviceRegistry::getDevices)
                .flatMap((Mapper<Iterable, Single>) Single::fromIterable)
                .filter((Predicate<UpnpDevice>) s -> MediaServerBrowser.matchesServer(parentId, s))
                .map(ServerNodeMapper.INSTANCE)
                .flatMap((Mapper<Object[], Single>) Single::fromArray)
                .filter((Predicate<DeviceService>) MediaServerBrowser::isContentDirectory)
                .flatMap(new ServerChildrenMapper(owner, node));
    }

    ContentMapper(MediaServerBrowser owner, String parentId) {
        this.owner = owner;
        this.parentId = parentId;
    }
}
