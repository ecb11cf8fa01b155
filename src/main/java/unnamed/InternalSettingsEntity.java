package unnamed;

/**
 * Marks the Internal player's settings record.
 */
public interface InternalSettingsEntity extends ConfigStore {
}
