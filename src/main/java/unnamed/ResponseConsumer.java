/*
 * Receives a local file's text and stores it via setResponse with no Response, which pushes ready
 * states 2, 3 and 4.
 */
package unnamed;

import okhttp3.Response;
import io.reactivex.functions.Consumer;

final class ResponseConsumer implements Consumer {
    private final XhrRequest owner;

    @Override
    public final void accept(final Object text) {
        owner.setResponse((Response) null, (String) text);
    }

    ResponseConsumer(final XhrRequest owner) {
        super();
        this.owner = owner;
    }
}
