/*
 * Defers a browse of the direct children of one directory entry until something subscribes. On
 * subscribe it hands the control point a ChildrenBrowseCallback wired to that subscriber's
 * emitter, and that callback then feeds the Observable.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class ChildrenLoader implements ObservableOnSubscribe {
    private final MediaServerBrowser owner;
    private final UpnpControl node;
    private final DeviceService device;
    private final String parentId;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        MediaServerBrowser owner = this.owner;
        UpnpControl node = this.node;
        DeviceService device = this.device;
        String parentId = this.parentId;
        // Each subscription starts its own browse, so subscribing twice sends two requests.
        node.getControlPoint().execute(new ChildrenBrowseCallback(owner, device, parentId, BrowseMode.DIRECT_CHILDREN, emitter));
    }

    ChildrenLoader(MediaServerBrowser owner, UpnpControl node, DeviceService device, String parentId) {
        this.owner = owner;
        this.node = node;
        this.device = device;
        this.parentId = parentId;
    }
}
