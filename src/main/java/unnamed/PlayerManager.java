package unnamed;

import com.telvovia.stbemu.R;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Owns the single current player; the app graph holds the one manager. players is static, so the
 * keys registered stay with the class.
 */
public final class PlayerManager implements Player {
    private static final String DEFAULT_PLAYER_ID = "exo";
    private PlayerSession currentPlayer;
    protected Context context;
    protected AppConfig2 appConfig;
    protected Playlist playlist;
    protected ProgramFactory settings;
private Class<? extends PlayerSession> defaultPlayerClass;
    private String currentPlayerId = "";
    /**
     * Each constructor call adds its entries to this shared static map again, replacing the
     * earlier ones.
     */
    private static HashMap<String, NavigationEntry> players = new HashMap<>();
    private grg<ItemState> playerStateSubject = grg.b();
    private grg<PlayerEvent> playerEventSubject = grg.b();
private gmc pending = null;

    public PlayerManager(Context app, Playlist playlist, AppConfig2 fs, ProgramFactory settings) {
        this.context = app;
        this.playlist = playlist;
        this.appConfig = fs;
        this.settings = settings;
        players.put("internal", new ScreenDescriptor(app, MediaPlayerPlayer.class, R.string.internal_player_name));
        players.put("external", new ScreenDescriptor(app, ExternalVideoPlayer.class, R.string.external_player_name));
        players.put("auto", new ScreenDescriptor(app, PlayerController2.class, R.string.auto_player_name));
// When per-channel players are enabled, each playlist change swaps currentPlayer for the class
// selected for that channel. The swap happens even when the class has not changed.
playlist.getItems().c(newItem -> {
            if (newItem != null && this.appConfig.getLogger().isPerChannelPlayerEnabled()) {
                new StringBuilder("Playlist item changed to ").append(newItem).append(". Selecting player...");
                PlayerSession current = currentPlayer;
                Class<? extends PlayerSession> newPlayerClazz;
                ProfileData fs2 = this.appConfig.getLogger();
                PlaylistItem data;
                if (!fs2.isPerChannelPlayerEnabled() || (data = this.playlist.getCurrentItem()) == null) {
                    new StringBuilder("    -> ").append(fs2.getPlayerId());
                    newPlayerClazz = findPlayerClass(fs2.getPlayerId());
                }
				else {
                    // Player chosen for the current channel, or the profile default
                    String playerId = (String) sb.a(fs2.getChannelPlayers())
							.a((sg<ProgramItem>) channel -> data.matches(channel.getChannelId(), channel.getChannelName()))
							.a((se<ProgramItem, String>) ProgramItem::getPlayerId)
							.a((sg<String>) item -> item != null)
							.c()
							.a(fs2::getDefaultPlayerId);
                    new StringBuilder("Selected player ").append(playerId).append(" for channel ").append(data);
                    newPlayerClazz = findPlayerClass(playerId);
                }
                // wrap() sets currentPlayer and currentPlayerId.
                wrap(wrapAs(current, newPlayerClazz));
            }
        });
    }
	
	@Override
	public void register(Class<? extends PlayerSession> playerClass)
	{
		this.defaultPlayerClass = playerClass;
	}
	
	@Override
	public void register(String key, int value, Class<? extends PlayerSession> targetClass)
	{
		players.put(key, new ScreenDescriptor(context, targetClass, value));
	}
	

	@Override
	public HashMap<String, NavigationEntry> getRoutes()
	{
		return players;
	}

	@Override
	public String getName()
	{
		return currentPlayerId;
	}

	/**
	 * Creates and remembers the default player
	 */
	@Override
	public synchronized PlayerSession createDefault() {
		if (currentPlayer == null) {
			wrap(find(DEFAULT_PLAYER_ID));
		}
		return currentPlayer;
	}
/**
     * Replaces player to newPlayerClazz
     *
     * @param player         current player
     * @param newPlayerClazz player clazz to replace with
     * @return instance of new player
     */
    @Override
    public PlayerSession wrapAs(PlayerSession player, Class<? extends PlayerSession> newPlayerClazz) {
        new StringBuilder("replacePlayer(").append(player).append(", ").append(newPlayerClazz).append(")");
        PlaybackController playerController = null;
        boolean shouldPlay = false;
        PlayerSettings2 settings = new PlayerState();
        if (player != null) {
            playerController = player.getPlaybackController();
            settings = player.getSettings();
            shouldPlay = player.isPlaying();
            player.stop();
            player.onResume();
            player.detach();
            player.release();
        }
        PlayerSession newPlayer;
		try {
            newPlayer = newPlayerClazz
					.getConstructor(NavigationRegistry.class)
					.newInstance(this);
		} 
		catch (Exception error)
        {
			Logger.error(error);
			// If the requested class cannot be built, defaultPlayerClass is tried next, then
			// MediaPlayerPlayer as the last resort. A null defaultPlayerClass ends up at the last
			// resort as well.
			try 
			{
				newPlayer = defaultPlayerClass
					.getConstructor(NavigationRegistry.class)
					.newInstance(this);
			}
			catch (Exception nested)
			{
				Logger.error(nested);
				newPlayer = new MediaPlayerPlayer(this);
			}
		}
        if (playerController != null) {
            newPlayer.setPlaybackController(playerController);
        }
        // Without a player before it, the new one keeps the box and aspect its initView seeded.
        if (player != null) {
            newPlayer.setSettings(settings);
        }
        // A player that another builds for itself (the auto player's next one) is not the current
        // one: its states reach the registry through that owner.
        if (player == currentPlayer) {
            newPlayer.getItemStates().a(playerStateSubject);
            newPlayer.getEvents().a(playerEventSubject);
        }
        if (shouldPlay) {
            newPlayer.prepareAndOpen();
        }
        String.format("Player replaced to: %1$s", newPlayerClazz.getName());
        return newPlayer;
    } 
	
	@Override
	public PlayerSession wrap(PlayerSession player) 
	{
        new StringBuilder("setCurrentPlayer(").append(player).append(")");
        currentPlayer = player;
        // Finds the key registered for the player's class. When several keys share a class,
        // whichever the map yields first is taken.
        currentPlayerId = (String) sb.a(players)
			.a((sg<Map.Entry>) entry -> ((NavigationEntry) entry.getValue()).getTarget().equals(player.getClass()))
			.a((se<Map.Entry, Object>) Map.Entry::getKey)
			.a(PlayerResetCallback.INSTANCE)
			.c()
			.b();
		return player;
	}
	
     /**
     * Saves current player for later reuse
     *
     */
    @Override
    public void clear() {
        new StringBuilder("saveCurrentPlayer() -> ").append(currentPlayerId);
        ProfileData fs = appConfig.getLogger();
        if (fs.isPerChannelPlayerEnabled()) {
            PlaylistItem item = playlist.getCurrentItem();
            if (item != null) {
				final ProfileData logger = fs;
				
                ProgramItem player = (ProgramItem) sb.a(logger.getChannelPlayers())
					.a((sg<ProgramItem>) item2 -> item.matches(item2.getChannelId(), item2.getChannelName()))
					.a((se<ProgramItem, ProgramItem>) item2 -> item2)
					.c()
					.a(() -> settings.create(logger,
							playlist.getCurrentIndex(),
							item.getId()));
                new StringBuilder("    -> for channel ").append(player.getChannelId());
                player.setPlayerId(currentPlayerId);
                player.save();
            }
            // Returns without touching the profile ID, even when there is no current item.
            return;
        }
        fs.setPlayerId(currentPlayerId);
		fs.save();
	}
	
	@Override
	public PlayerSession find(String key)
	{
		// The player found becomes the current one, as the profile's or the settings' choice.
		return wrap(wrapAs(currentPlayer, findPlayerClass(key)));
	}
	

    /**
     * Replaces the current player with an instance of the given class
     *
     * @return instance of player
     */
    @Override
	public PlayerSession create( Class<? extends PlayerSession> playerClass) 
	{
        return wrapAs(currentPlayer, playerClass);
    }

    /**
     * Finds player instance class by given key
     *
     * @param key player ID
     * @return player class, or the class registered under the default player ID when no player found
     */
    public static Class<? extends PlayerSession> findPlayerClass( String key) {
        // Unknown keys fall back to the entry registered under "exo". If nothing is registered
        // there, the lookup of getTarget fails.
        return ((NavigationEntry) sb.a(players)
			.a((sg<Map.Entry>) item -> ((String) item.getKey()).equals(key))
			.a((se<Map.Entry<String, NavigationEntry>, NavigationEntry>) Map.Entry::getValue)
			.a((sg<NavigationEntry>) input -> input != null)
			.c()
			.a(() -> {
				Logger.warn("Player with ID " + key + " not found. Falling back to " + DEFAULT_PLAYER_ID + " player!", new Object[0]);
				return (NavigationEntry) players.get(DEFAULT_PLAYER_ID);
			}))
			.getTarget();
    }
	
	
    @Override
    public grg<ItemState> getItemStates() {
        return playerStateSubject;
    }

    @Override
    public grg<PlayerEvent> getItemEvents() {
        return playerEventSubject;
    }

static final void noOp()
{
		
}
}
