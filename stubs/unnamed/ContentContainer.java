package unnamed;

import org.jupnp.support.model.container.Container;

/**
 * Stands in for Cling's Container under the name the media-server browser uses.
 */
public final class ContentContainer extends hyp {
    ContentContainer(Container container) {
        super(container);
    }
}
