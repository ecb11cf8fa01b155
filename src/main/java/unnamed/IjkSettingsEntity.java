package unnamed;

/**
 * Marks the Ijk player's settings record.
 */
public interface IjkSettingsEntity extends ConfigStore {
}
