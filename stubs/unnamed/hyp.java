package unnamed;

import org.jupnp.support.model.container.Container;

/**
 * Stands in for Cling's Container under its obfuscated name: a() id, b() parent id, c() title.
 */
public class hyp extends DidlItem {
    hyp(Container container) {
        super(container);
    }

    public String a() {
        return object.getId();
    }

    public String b() {
        return object.getParentID();
    }

    public String c() {
        return object.getTitle();
    }
}
