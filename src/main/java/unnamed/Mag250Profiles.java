/*
 * Subclass that fixes the key mag-250 and the module Mag250GenericInfo and adds nothing else.
 */
package unnamed;

/**
 * MAG 250, the model HelperRegistryImpl falls back to.
 */
public final class Mag250Profiles extends StbModelProfiles {
    public Mag250Profiles() {
        super("mag-250", Mag250GenericInfo.class);
    }
}
