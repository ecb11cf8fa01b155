/*
 * Given the UPnP control object, builds the Observable of one server's top-level entries. It takes
 * every registered device, keeps those whose UDN identifier equals parentId, expands them to their
 * services, keeps only ContentDirectory services and starts a root browse for each.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

final class ContentMapper implements Function {
    private final MediaServerBrowser owner;
    private final String parentId;

    @Override
    public final Object apply(Object obj) {
        MediaServerBrowser owner = this.owner;
        String parentId = this.parentId;
        UpnpControl node = (UpnpControl)obj;
        // An unknown id leaves the filter empty, so the result completes with no items and the
        // page gets an empty list.
        return Observable.just(node.getRegistry())
                .map(DeviceRegistry::getDevices)
                .flatMap((Function<java.util.Collection<UpnpDevice>, Observable<UpnpDevice>>) Observable::fromIterable)
                .filter((Predicate<UpnpDevice>) s -> MediaServerBrowser.matchesServer(parentId, s))
                .map(ServerNodeMapper.INSTANCE)
                .flatMap((Function<Object[], Observable>) Observable::fromArray)
                .filter((Predicate<DeviceService>) MediaServerBrowser::isContentDirectory)
                .flatMap(new ServerChildrenMapper(owner, node));
    }

    ContentMapper(MediaServerBrowser owner, String parentId) {
        this.owner = owner;
        this.parentId = parentId;
    }
}
