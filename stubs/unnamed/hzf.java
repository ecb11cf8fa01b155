package unnamed;

import org.jupnp.support.model.Res;
import org.jupnp.support.model.item.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Cling's Item under its obfuscated name: a() id, c() title, d() one {@link hyk} per
 * resource of the item.
 */
public class hzf extends DidlItem {
    hzf(Item item) {
        super(item);
    }

    public String a() {
        return object.getId();
    }

    public String c() {
        return object.getTitle();
    }

    public List<hyk> d() {
        List<hyk> resources = new ArrayList<>();
        for (Res res : object.getResources()) {
            resources.add(new hyk((Item) object, res));
        }
        return resources;
    }
}
