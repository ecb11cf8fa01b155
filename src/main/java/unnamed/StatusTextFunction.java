/*
 * Returns a Response's reason phrase, such as "OK"; getStatusText uses it and gives "" when there
 * is no response.
 */
package unnamed;

import okhttp3.Response;
import com.annimon.stream.function.Function;

final class StatusTextFunction implements Function {
    static final Function INSTANCE = new StatusTextFunction();

    @Override
    public final Object apply(final Object response) {
        return ((Response) response).message();
    }

    private StatusTextFunction() {
        super();
    }
}
