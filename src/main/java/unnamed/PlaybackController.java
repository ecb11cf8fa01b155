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

    void setBufferedPosition(Long l);

    void setCachedPosition(Long l);

    void setPosition(Long l);

    void setTrackLength(Long l);

    /**
     * Ends playback.
     */
    void stop();
}
