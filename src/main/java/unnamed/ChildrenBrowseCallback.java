/*
 * Receives the result of one UPnP browse request and turns it into emissions on an Rx emitter.
 * Every container and every item in the returned content becomes a ContentItem, and the emitter
 * completes on failure or once the status turns OK.
 */
package unnamed;

import com.annimon.stream.Stream;
import io.reactivex.ObservableEmitter;

final class ChildrenBrowseCallback extends hxz {
    final MediaServerBrowser browser;
    final ObservableEmitter emitter;

    ChildrenBrowseCallback(MediaServerBrowser browser, DeviceService service, String id, BrowseMode ref, ObservableEmitter emitter) {
        super(service, id, ref);
        this.browser = browser;
        this.emitter = emitter;
    }

    @Override
    public final void onFailure(String error) {
        Logger.error(error);
        // Completing rather than emitting an error keeps the flatMap in openServer alive, so other
        // servers' results still reach the blocking subscriber.
        this.emitter.onComplete();
    }

    @Override
    public final void onReceived(ActionCall invocation, BrowseContent content) {
        Object[] logArgs = new Object[]{invocation, content};
        // Containers are emitted before items, so within one browse the page receives folders
        // first.
        Stream.of(content.getContainers()).forEach(new ContainerItemConsumer(this, this.emitter));
        Stream.of(content.getItems()).forEach(new ItemItemConsumer(this, this.emitter));
    }


    @Override
    public final void onStatusChanged(BrowseCallback.Status status) {
        Object[] logArgs = new Object[]{status};
        if (status == BrowseCallback.Status.OK) {
            this.emitter.onComplete();
        }
    }
}
