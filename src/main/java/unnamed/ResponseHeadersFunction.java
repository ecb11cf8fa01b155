/*
 * Returns a Response's headers; getAllResponseHeaders maps the current response through it before
 * listing each name and value.
 */
package unnamed;

import okhttp3.Response;
import com.annimon.stream.function.Function;

final class ResponseHeadersFunction implements Function {
    static final Function INSTANCE = new ResponseHeadersFunction();

    @Override
    public final Object apply(Object response) {
        return ((Response) response).headers();
    }

    private ResponseHeadersFunction() {
        super();
    }
}
