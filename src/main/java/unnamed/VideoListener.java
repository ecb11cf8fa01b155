package unnamed;

/**
 * Marker type over ConfigStore. It adds no methods or constants.
 */
public interface VideoListener extends ConfigStore {
}
