/*
 * Converts one ContentContainer from a browse result into a ContentItem with content type 62 and
 * pushes it to the subscriber's emitter.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import com.annimon.stream.function.Consumer;

final class ContainerItemConsumer implements Consumer {
    private final ChildrenBrowseCallback owner;
    private final ObservableEmitter consumer;

    @Override
    public final void accept(Object obj) {
        ChildrenBrowseCallback owner = this.owner;
        ObservableEmitter consumer = this.consumer;
        ContentContainer container = (ContentContainer)obj;
        // ContentItem is an inner class, so it must be created through the owning
        // MediaServerBrowser instance.
        consumer.onNext(owner.browser.new ContentItem(container.getId(), container.getTitle(), 62));
    }

    ContainerItemConsumer(ChildrenBrowseCallback owner, ObservableEmitter consumer) {
        this.owner = owner;
        this.consumer = consumer;
    }
}
