package unnamed;

import org.jupnp.support.model.item.Item;

/**
 * Stands in for Cling's Item under the readable name the UPnP cache writer uses.
 */
public final class DidlContainer extends hzf {
    DidlContainer(Item item) {
        super(item);
    }
}
