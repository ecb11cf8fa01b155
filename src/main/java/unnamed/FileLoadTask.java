/*
 * Reads a local file for an XhrRequest as an RxJava source: it turns the request URL into a path,
 * opens it through a session from the web view's downloader and emits the UTF-8 text as one item,
 * sending any failure to the emitter as an error.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class FileLoadTask implements ObservableOnSubscribe {
    private final XhrRequest owner;

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        final XhrRequest request = this.owner;
        try {
            String cleanUrl = request.url.replaceFirst("file://", "");
            // Only the first match of the home path pattern is rewritten to "/home/web/".
            cleanUrl = XhrRequest.homePathPattern.matcher(cleanUrl).replaceFirst("/home/web/");
            final Object[] logArgs = {request.url, cleanUrl};
            // A downloader that is not an AbstractBrowserModule makes the cast throw
            // ClassCastException, which is caught below and emitted as an error.
            final String readAllContent = StreamCloser.read(AbstractBrowserModule.class.cast(request.webView.getDownloader()).createSession(request.webView.getContext()).open(cleanUrl), "utf-8");
            emitter.onNext(readAllContent);
        } catch (Exception e) {
            emitter.onError(e);
        }

        emitter.onComplete();
    }

    FileLoadTask(final XhrRequest owner) {
        super();
        this.owner = owner;
    }
}
