package unnamed;

import java.net.URI;
import com.annimon.stream.Optional;

/**
 * Reads and writes playback state and track metadata.
 */
public interface PlaybackController {

    int getState();

    Optional<String> getTitles();

    Optional<String> getArtists();

    Optional<String> getAlbums();

    Optional<String> getGenres();

    Optional<Long> getPositions();

    Optional<Long> getDurations();

    void setState(int i);

    void setTitle(String str);

    void setArtist(String str);

    void setAlbum(String str);

    void setGenre(String str);

    void setSeekPosition(Long l);

    void setDuration(Long l);

    void setEndTime(Long l);

    void setUri(URI uri);

    /** setUri with the address as text (the UPnP entry's uri); text that is no URI sets none. */
    default void setUri(String uri) {
        URI parsed = null;
        try {
            parsed = uri != null ? new URI(uri) : null;
        } catch (java.net.URISyntaxException e) {
            Logger.error(e);
        }
        setUri(parsed);
    }

    void setBufferedPosition(Long l);

    void setCachedPosition(Long l);

    void setPosition(Long l);

    void setTrackLength(Long l);

    /**
     * Ends playback.
     */
    void stop();

    Optional<String> getUrl();

    void setUrl(String url);

    /** Where playback starts, in milliseconds (setPosition). */
    Optional<Long> getStartPosition();

    Optional<Long> getDuration();

    /** The player engine the portal asked for ("auto", "ffmpeg" …). */
    String getSolution();

    void setSolution(String solution);

    void setBitrate(Long bitrate);

    void setSize(Long size);

    void setResolution(String resolution);

    /** A description of the request for logging. */
    default String getInfo() {
        return toString();
    }

    /** The display name (the title). */
    default String getName() {
        return getArtists().orElse(null);
    }

    default void setName(String name) {
        setTitle(name);
    }

    /** The source type: 1 local file, 2 rtp, 3 udp, 4 rtsp, 5 smb, 6 UPnP … (setState). */
    default int getMediaType() {
        return getState();
    }

    default void setMediaType(int type) {
        setState(type);
    }

    /** stop, which fixes the source type from the url, under the name the gSTB object uses before playing. */
    default void prepare() {
        stop();
    }

    /** The UPnP item's id; a request keeps none, as nothing reads it. */
    default void setItemId(String id) {
    }
}
