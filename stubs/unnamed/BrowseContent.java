package unnamed;

import org.jupnp.support.model.DIDLContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Cling's DIDLContent under the name the media-server browser uses.
 */
public final class BrowseContent extends hyd {
    BrowseContent(DIDLContent content) {
        super(content);
    }

    /**
     * Both getters hand out new lists, unlike Cling's DIDLContent, whose getters return its own
     * lists.
     */
    public List<ContentContainer> getContainers() {
        return new ArrayList<>(containers);
    }

    public List<DidlItem> getItems() {
        return new ArrayList<>(items);
    }
}
