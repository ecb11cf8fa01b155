package unnamed;

import org.jupnp.support.model.BrowseFlag;

/**
 * Stands in for Cling's BrowseFlag under its obfuscated name, over org.jupnp's BrowseFlag.
 */
public class hya {
    final BrowseFlag flag;

    hya(BrowseFlag flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return flag.toString();
    }
}
