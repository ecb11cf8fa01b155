package unnamed;

/**
 * A player's settings record (one row per player, id 1): what AppConfig2.createPlayer hands a
 * player session.
 */
public interface ConfigStore extends Record {
}
