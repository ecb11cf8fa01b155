/*
 * Returns a Response's HTTP status code, boxed; getStatus uses it and falls back to 0 when there
 * is no response.
 */
package unnamed;

import okhttp3.Response;
import com.annimon.stream.function.Function;

final class StatusFunction implements Function {
    static final Function INSTANCE = new StatusFunction();

    @Override
    public final Object apply(final Object response) {
        return ((Response) response).code();
    }

    private StatusFunction() {
        super();
    }
}
