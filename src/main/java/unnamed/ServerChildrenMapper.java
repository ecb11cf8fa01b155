/*
 * Maps one ContentDirectory service to an Observable that browses the direct children of its root
 * entry, id 0, through ChildrenLoader.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class ServerChildrenMapper implements Function {
    private final MediaServerBrowser owner;
    private final UpnpControl node;

    @Override
    public final Object apply(Object obj) {
        MediaServerBrowser owner = this.owner;
        UpnpControl node = this.node;
        DeviceService device = (DeviceService)obj;
        // Observable.create defers the browse until ContentMapper's flatMap subscribes to the
        // result.
        return Observable.create(new ChildrenLoader(owner, node, device, "0"));
    }

    ServerChildrenMapper(MediaServerBrowser owner, UpnpControl node) {
        this.owner = owner;
        this.node = node;
    }
}
