/*
 * Turns a MediaType into its string form, for example "application/json; charset=utf-8", which
 * getResponseType searches for "json" or "text".
 */
package unnamed;

import okhttp3.MediaType;
import com.annimon.stream.function.Function;

final class ContentTypeFunction implements Function {
    static final Function INSTANCE = new ContentTypeFunction();

    @Override
    public final Object apply(final Object mediaType) {
        return ((MediaType) mediaType).toString();
    }

    private ContentTypeFunction() {
        super();
    }
}
