/*
 * Extracts an OkHttp Response's body; getResponseType maps the current response through it to
 * reach the content type.
 */
package unnamed;

import okhttp3.Response;
import com.annimon.stream.function.Function;

final class BodyFunction implements Function {
    static final Function INSTANCE = new BodyFunction();

    @Override
    public final Object apply(final Object response) {
        return ((Response) response).body();
    }

    private BodyFunction() {
        super();
    }
}
