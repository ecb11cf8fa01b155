/*
 * Looks up one header on the owning request's current response for getResponseHeader; with no
 * response, or when the header is absent and the lookup returns null, the result is "".
 */
package unnamed;

import com.annimon.stream.function.Function;
import com.annimon.stream.Optional;

final class HeaderValueLookup implements Function {
    private final XhrRequest owner;

    @Override
    public final Object apply(final Object input) {
        final XhrRequest request = owner;
        final String name = (String) input;
        return (String) Optional.ofNullable(request.response).map(response -> {
            return XhrRequest.getHeaderValue(name, response);
        }).orElse("");
    }

    HeaderValueLookup(final XhrRequest owner) {
        super();
        this.owner = owner;
    }
}
