package unnamed;

import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Cling's DIDLContent under its obfuscated name, over org.jupnp's: a() the
 * containers, b() the items.
 */
public class hyd {
    final List<ContentContainer> containers = new ArrayList<>();
    final List<DidlContainer> items = new ArrayList<>();

    hyd(DIDLContent content) {
        for (Container container : content.getContainers()) {
            containers.add(new ContentContainer(container));
        }
        for (Item item : content.getItems()) {
            items.add(new DidlContainer(item));
        }
    }

    /**
     * a() and b() return fresh copies, unlike Cling's DIDLContent, whose getters return its own
     * lists.
     */
    public List<hyp> a() {
        return new ArrayList<>(containers);
    }

    public List<hzf> b() {
        return new ArrayList<>(items);
    }

    @Override
    public String toString() {
        return containers.size() + " containers, " + items.size() + " items";
    }
}
