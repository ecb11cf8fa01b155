package unnamed;

import org.jupnp.support.model.DIDLObject;

/**
 * Stands in for Cling's DIDLObject (a container or an item of a browse result), over org.jupnp's.
 */
public abstract class DidlItem {
    final DIDLObject object;

    DidlItem(DIDLObject object) {
        this.object = object;
    }

    public String getId() {
        return object.getId();
    }

    public String getTitle() {
        return object.getTitle();
    }

    @Override
    public String toString() {
        return getId() + " " + getTitle();
    }
}
