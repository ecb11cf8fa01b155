package unnamed;

/**
 * Marks the Exo player's settings record.
 */
public interface ExoSettingsEntity extends ConfigStore {
}
