package unnamed;

import org.jupnp.support.model.BrowseFlag;

/**
 * Stands in for Cling's BrowseFlag under a readable name: DIRECT_CHILDREN or METADATA.
 */
public final class BrowseMode extends hya {
    public static final BrowseMode DIRECT_CHILDREN = new BrowseMode(BrowseFlag.DIRECT_CHILDREN);
    public static final BrowseMode METADATA = new BrowseMode(BrowseFlag.METADATA);

    private BrowseMode(BrowseFlag flag) {
        super(flag);
    }
}
