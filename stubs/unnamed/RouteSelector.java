package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the support library's MediaRouteSelector (mediarouter-v7, not served): the route
 * categories asked for, handed to the MediaRouter stand-in.
 */
public final class RouteSelector {
    private final List<String> controlCategories;

    private RouteSelector(List<String> controlCategories) {
        this.controlCategories = controlCategories;
    }

    public static final class Builder {
        private final List<String> controlCategories = new ArrayList<>();

        public Builder addControlCategory(String category) {
            // Keeps null and repeats; MediaRouteSelector.Builder rejects null, skips repeats.
            controlCategories.add(category);
            return this;
        }

        public RouteSelector build() {
            return new RouteSelector(new ArrayList<>(controlCategories));
        }
    }
}
