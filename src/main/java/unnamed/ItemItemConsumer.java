/*
 * Converts one DidlItem from a browse result into a ContentItem with content type 61, where
 * containers get 62, and emits it to the subscriber.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import com.annimon.stream.function.Consumer;

final class ItemItemConsumer implements Consumer {
    private final ChildrenBrowseCallback owner;
    private final ObservableEmitter consumer;

    @Override
    public final void accept(Object obj) {
        ChildrenBrowseCallback owner = this.owner;
        ObservableEmitter consumer = this.consumer;
        DidlItem item = (DidlItem)obj;
        consumer.onNext(owner.browser.new ContentItem(item.getId(), item.getTitle(), 61));
    }

    ItemItemConsumer(ChildrenBrowseCallback owner, ObservableEmitter consumer) {
        this.owner = owner;
        this.consumer = consumer;
    }
}
