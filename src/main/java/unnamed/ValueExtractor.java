/*
 * A shared function that maps a PortalData row to its value field, for use in stream pipelines
 * over rows.
 */
package unnamed;

import com.annimon.stream.function.Function;

/**
 * A portal_data row's value.
 */
final class ValueExtractor implements Function<PortalData, String> {
    static final ValueExtractor INSTANCE = new ValueExtractor();

    private ValueExtractor() {
    }

    @Override
    public String apply(PortalData portal) {
        return portal.value;
    }
}
