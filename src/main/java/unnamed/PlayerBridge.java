/*
 * Backs the page's player object. JavaScript reads and writes properties through the GETTER_ and
 * SETTER_ methods and calls play, stop, pause, resume and setViewport, most of which forward to
 * the object returned by getPlayer(). Language, subtitle-toggle and multicast-proxy values are
 * kept in the store from getSettings, not in the player. In the other direction, the constructor
 * subscribes to player events and turns some of them into callbacks on the first entry of the
 * page's stbPlayerManager list, and release must be called to dispose that subscription. Many
 * getters pass a fixed value through logStubReturn.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.Collections;
import java.util.List;
import com.annimon.stream.Stream;
import com.annimon.stream.Optional;
import io.reactivex.disposables.Disposable;

public class PlayerBridge extends EdlHostBase {

	/**
	 * The player's languages and multicast proxy are the ones gSTB sets (SetAudioLangs,
	 * SetSubtitleLangs, SetMulticastProxyURL): gSTB's store.
	 */
	@Override
	protected final PropertyStore getSettings() {
		return getPrimary();
	}

	public PlayerBridge(final WebViewWrapper webView) {
		super(webView);
		// Only events whose isValid() is false are forwarded: codes 6 and 17 both raise
		// onPlayError, 2 and 8 both raise onPlayStart, and 4 or any unlisted code raises nothing.
		// Errors on the stream are only logged.
		subscription = AppServices.getPlayerEvents().subscribe(playerEvent -> {
			if (!playerEvent.isValid()) {
				switch (playerEvent.getCode()) {
					case 6:
						runScript("onPlayError");
						break;
					case 17:
						runScript("onPlayError");
						break;
					case 1:
						runScript("onPlayEnd");
						break;
					case 10:
						runScript("onTracksInfo");
						break;
					case 2:
					case 8:
						runScript("onPlayStart");
						break;
					case 7:
						runScript("onContentInfo");
						break;
					case 4:
						break;
					default:
						break;
				}
			}
		}, e -> Logger.error(e));

	}

	@SuppressLint("DefaultLocale")
	private void runScript(final String methodName) {
		// Builds a guarded call on entry 0 of stbPlayerManager.list. For onPlayEnd it runs
		// stbPlayerManager.list[0].onPlayEnd() only if that property is a function, and the
		// try/catch keeps page errors from escaping. The name is inserted unescaped, so it must be
		// a plain identifier.
		JsExecutor.execute(String.format("try { if(typeof stbPlayerManager.list[%d]['%s'] === 'function') stbPlayerManager.list[%d].%s(); } catch(e){}", 0, methodName, 0, methodName));
	}

	@Override
	public final void release() {
		// The base release runs first, and the subscription is disposed only if it is still live,
		// so a second call skips dispose.
		super.release();
		if (subscription != null && !subscription.isDisposed()) {
			subscription.dispose();
		}
	}

	@JavascriptInterface
	public int GETTER_id() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public int GETTER_number() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public String GETTER_JSON_capabilities() {
		// Converts the capabilities field to JSON with Gson; this class builds it once and never
		// changes it.
		return logStubReturn(JsonUtils.getGson().toJson(capabilities));
	}

	@JavascriptInterface
	public int GETTER_conversionMode3D() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public String GETTER_JSON_statistics() {
		return logStubReturn(JsonUtils.getGson().toJson(statistics));
	}

	@JavascriptInterface
	public boolean GETTER_mute() {
		return logStubReturn(false);
	}

	@JavascriptInterface
	public int GETTER_volume() {
		return logStubReturn(100);
	}

	@JavascriptInterface
	public int GETTER_audioPID() {
		// Reads the pid from the player's audio selector, so it reflects the player rather than a
		// stored setting.
		return getPlayer().getAudioSelector().getSelectedPid();
	}

	@JavascriptInterface
	public void SETTER_audioPID(int pid) {
		getPlayer().setAudioPid(pid);
	}

	@JavascriptInterface
	public String GETTER_JSON_audioTracks() {
		// Each audio track from the player is copied into an AudioTrackConfig of pid, languages
		// and title, and the list is then converted to JSON.
		List<AudioTrackConfig> tracks = Stream.of(getPlayer().getAudioInfo()).map(p ->
		{
			return new AudioTrackConfig(p.getPid(), p.getLanguages(), p.getTitle());
		}).toList();
		return logStubReturn(JsonUtils.getGson().toJson(tracks));
	}

	@JavascriptInterface
	public int GETTER_dolbyDigitalAudioMode() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public String GETTER_JSON_audioLanguages() {
		// Returns a two-element JSON array, primary first and secondary second, read from the gSTB
		// store.
		String priAudio = getSettings().getSetting("pri_audio_lang");
		String secAudio = getSettings().getSetting("sec_audio_lang");
		return logStubReturn(JsonUtils.getGson().toJson(new String[]{priAudio, secAudio}));
	}

	@JavascriptInterface
	public String GETTER_JSON_subtitleLanguages() {
		String priAudio = getSettings().getSetting("pri_subtitle_lang");
		String secAudio = getSettings().getSetting("sec_subtitle_lang");
		return logStubReturn(JsonUtils.getGson().toJson(new String[]{priAudio, secAudio}));
	}

	@JavascriptInterface
	public String GETTER_audioPrimaryLanguage() {
		return logStubReturn(
				getSettings().getSetting("pri_audio_lang"));
	}

	@JavascriptInterface
	public void SETTER_audioPrimaryLanguage(final String language) {
		logStub();
		getSettings().setSetting("pri_audio_lang", language);
	}

	@JavascriptInterface
	public String GETTER_audioSecondaryLanguage() {
		return logStubReturn(
				getSettings().getSetting("sec_audio_lang"));
	}

	@JavascriptInterface
	public void SETTER_audioSecondaryLanguage(final String language) {
		logStub();
		getSettings().setSetting("sec_audio_lang", language);
	}

	@JavascriptInterface
	public String GETTER_subtitlesPrimaryLanguage() {
		return logStubReturn(
				getSettings().getSetting("pri_subtitle_lang"));
	}

	@JavascriptInterface
	public void SETTER_subtitlesPrimaryLanguage(final String language) {
		logStub();
		getSettings().setSetting("pri_subtitle_lang", language);
	}

	@JavascriptInterface
	public String GETTER_subtitlesSecondaryLanguage() {
		return logStubReturn(
				getSettings().getSetting("sec_subtitle_lang"));
	}

	@JavascriptInterface
	public void SETTER_subtitlesSecondaryLanguage(final String language) {
		logStub();
		getSettings().setSetting("sec_subtitle_lang", language);
	}

	@JavascriptInterface
	public void SETTER_enableSubtitles(final boolean enable) {
		logStub(enable);
		// The flag is both stored, which is what GETTER_enableSubtitles reads back, and applied to
		// the player at once.
		getSettings().setSetting("subtitles_on", enable);
		getPlayer().setSubtitlesEnabled(enable);
	}

	@JavascriptInterface
	public boolean GETTER_enableSubtitles() {
		return logStubReturn(getSettings().getBooleanSetting("subtitles_on"));
	}

	@JavascriptInterface
	public int GETTER_subtitlesPID() {
		return getPlayer().getSubtitleSelector().getSelectedPid();
	}

	@JavascriptInterface
	public void SETTER_subtitlesPID(int pid) {
		getPlayer().setSubtitlesPid(pid);
	}

	@JavascriptInterface
	public String GETTER_JSON_subtitlesTracks() {
		List<SubtitlesTrackConfig> tracks = Stream.of(getPlayer().getSubtitleInfo()).map(p ->
		{
			return new SubtitlesTrackConfig(p.getPid(), p.getLanguages(), p.getTitle());
		}).toList();
		return logStubReturn(JsonUtils.getGson().toJson(tracks));
	}

	@JavascriptInterface
	public int GETTER_subtitlesColor() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public void SETTER_subtitlesColor(int color) {
		logStub(color);
	}

	@JavascriptInterface
	public String GETTER_subtitlesEncoding() {
		return logStubReturn(getPlayer().getSubtitlesEncoding());
	}

	@JavascriptInterface
	public void SETTER_subtitlesEncoding(final String value) {
		logStub(value);
		getPlayer().setSubtitlesEncoding(value);
	}

	@JavascriptInterface
	public String GETTER_subtitlesFont() {
		return logStubReturn("/home/default/arial.ttf");
	}

	@JavascriptInterface
	public int GETTER_subtitlesOffset() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public int GETTER_subtitlesSize() {
		return logStubReturn(20);
	}

	@JavascriptInterface
	public int GETTER_bufferLoad() {
		return logStubReturn(getPlayer().getBufferLoad());
	}

	@JavascriptInterface
	public int GETTER_duration() {
		// Whole seconds by truncating division: 125999 ms gives 125.
		return (int) (getPlayer().getDurationMs() / 1000);
	}

	@JavascriptInterface
	public long GETTER_durationMs() {
		return getPlayer().getDurationMs();
	}

	@JavascriptInterface
	public int GETTER_position() {
		return (int) (getPlayer().getPositionMs() / 1000);
	}

	@JavascriptInterface
	public long GETTER_positionMs() {
		return getPlayer().getPositionMs();
	}

	@JavascriptInterface
	public float GETTER_positionPercent() {
		long totalMs = getPlayer().getDurationMs();
		long positionMs = getPlayer().getPositionMs();
		// Position as a percentage of duration, so 30000 of 120000 ms gives 25.0; a zero duration
		// returns 0 rather than dividing by zero.
		float rv = totalMs != 0 ? (positionMs / (float) totalMs) * 100 : 0;
		return logStubReturn(rv);
	}

	@JavascriptInterface
	public boolean GETTER_loop() {
		return logStubReturn(false);
	}

	@JavascriptInterface
	public void SETTER_loop(final boolean loop) {
		logStub(loop);
	}

	@JavascriptInterface
	public float GETTER_speed() {
		return logStubReturn(1);
	}

	@JavascriptInterface
	public String GETTER_JSON_speeds() {
		List<Float> speeds = Collections.singletonList(1f);
		return logStubReturn(JsonUtils.getGson().toJson(speeds));
	}

	@JavascriptInterface
	public int GETTER_state() {
		// Only two codes are produced: 2 while playing and 0 otherwise.
		return logStubReturn(getPlayer().isPlaying() ? 2 : 0);
	}

	@JavascriptInterface
	public String GETTER_JSON_HLSInfo() {
		return logStubReturn(JsonUtils.getGson().toJson(new HLSInfo()));
	}

	@JavascriptInterface
	public String GETTER_JSON_metadataInfo() {
		return logStubReturn("{}");
	}

	@JavascriptInterface
	public String GETTER_JSON_videoInfo() {
		// VideoInfoExt is built from the live player on every call.
		return logStubReturn(JsonUtils.getGson().toJson(new VideoInfoExt(getPlayer())));
	}

	@JavascriptInterface
	public boolean GETTER_fullscreen() {
		return getPlayer().isFullscreen();
	}

	@JavascriptInterface
	public void SETTER_fullscreen(final boolean fullscreen) {
		getPlayer().setFullscreen(fullscreen);
		// The flag is set first so that applyWindowState sees the new value.
		getPlayer().applyWindowState();
	}

	@JavascriptInterface
	public int GETTER_videoWindowMode() {
		return logStubReturn(0);
	}

	@JavascriptInterface
	public void SETTER_videoWindowMode(int value) {
		logStub(value);
	}

	@JavascriptInterface
	public int GETTER_aspectConversion() {
		// Maps the player's aspect mode to the portal's aspect conversion code
		int returnCode;
		// Player modes 301, 302 and 303 give codes 1, 2 and 0; any other mode, including 0,
		// reports 5.
		switch (getPlayer().getAspectMode()) {
			case 301:
				returnCode = 0x00000001;
				break;
			case 302:
				returnCode = 0x00000002;
				break;
			case 303:
				returnCode = 0x00000000;
				break;
			default:
				returnCode = 0x00000005;
				break;
		}
		return logStubReturn(returnCode);
	}

	@JavascriptInterface
	public void SETTER_aspectConversion(final int value) {
		logStub(value);
		// Codes 0 to 2 reverse the getter's mapping, and codes 3, 4 and 5 all set mode 0, so
		// setting 3 and reading back gives 5. Any other value changes nothing.
		switch (value) {
			case 0x00000001:
				getPlayer().setAspectMode(301);
				break;
			case 0x00000002:
				getPlayer().setAspectMode(302);
				break;
			case 0x00000000:
				getPlayer().setAspectMode(303);
				break;
			case 0x00000003:
			case 0x00000004:
			case 0x00000005:
				getPlayer().setAspectMode(0);
				break;
			default:
				break;
		}

	}

	@JavascriptInterface
	public void play(final String json) {
		// playCfg.uri must be non-null, since the slash collapsing below dereferences it.
		PlayConfig playCfg = JsonUtils.fromJson(json, PlayConfig.class);

		PlaybackController item = new MediaRequestImpl();

		Optional<PlaybackController> entryOpt;

		final String url = playCfg.uri;
		final String realUrl = url.replaceAll("(?<!:)/{2,}", "/");

		if (realUrl.startsWith("/media/UPnP/")) {
			// The path after the UPnP prefix is split and rejoined with slashes before its
			// container is looked up.
			final String path = TextUtils.join("/", gestures.splitPath("/media/UPnP/", url));

			MountPoint upnpMount = gestures.getMountPoint("/media/UPnP/");
			if (upnpMount == null) {
				Logger.info("Mount point /media/UPnP/ not found");
				entryOpt = Optional.empty();
			} else {
				MediaContainerEntry container = upnpMount.findContainer(path);
				// Only the container's first child is played; a missing mount, a missing container
				// or an empty container leaves entryOpt empty, and nothing is loaded.
				if (container != null && !container.children.isEmpty()) {
					FileEntry entry = container.children.get(0);
					item.setEndTime(entry.endTime);
					item.setUri(entry.uri);
					item.setArtist(entry.artist);
					item.setAlbum(entry.album);
					item.setTrackLength(entry.trackLength);
					item.setGenre(entry.genre);
					item.setBufferedPosition(entry.bufferedPosition);
					item.setTitle(entry.title);
					item.setSeekPosition(entry.seekPosition);
					item.setState(6);

					item.setUrl(entry.uri);
					entryOpt = Optional.of(item);
				} else {
					entryOpt = Optional.empty();
				}
			}
		} else {
			// Other absolute paths go through the path resolver; anything else, such as an http
			// URL, is loaded as given.
			if (realUrl.startsWith("/")) {
				item.setUrl(getPathResolver().resolve(url));
			} else
				item.setUrl(url);

			entryOpt = Optional.of(item);

		}
		// load is called only when an item was built.
		entryOpt.ifPresent(i -> {
			getPlayer().load(i);
		});
	}

	@JavascriptInterface
	public void stop() {
		getPlayer().stopPlayback();
	}

	@JavascriptInterface
	public void pause() {
		getPlayer().pausePlayback();
	}

	@JavascriptInterface
	public void resume() {
		getPlayer().resumePlayback();
	}

	@JavascriptInterface
	public void setViewport(final String viewportJson) {
		// Without a clip argument an empty JSON object is used, so both overloads follow one path.
		setViewport(viewportJson, "{}");
	}

	@JavascriptInterface
	public void setViewport(final String viewportJson, final String clipJson) {
		ViewportConfig config = JsonUtils.fromJson(viewportJson, ViewportConfig.class);
		ClipConfig clip = JsonUtils.fromJson(clipJson, ClipConfig.class);
		// The clip is parsed and logged but never reaches the player.
		logStub(config, clip);

		// Width and height come before x and y in this call.
		getPlayer().setViewportRect(config.width, config.height, config.x, config.y);
	}

	@JavascriptInterface
	public String GETTER_multicastProxy() {
		// Reads mc_proxy_url from the gSTB store, the same key SETTER_multicastProxy writes.
		return getSettings().getSetting("mc_proxy_url");
	}

	@JavascriptInterface
	public void SETTER_multicastProxy(final String value) {
		getSettings().setSetting("mc_proxy_url", value);
	}

	/**
	 * Both are created once and converted to JSON on every read; nothing in this class changes
	 * them.
	 */
	private CapabilitiesConfig capabilities = new CapabilitiesConfig();
	private StatisticsConfig statistics = new StatisticsConfig();
	@SuppressWarnings("unused")
	private final int index = 0;
	/**
	 * Set by the constructor and disposed in release.
	 */
	private Disposable subscription = null;
}
