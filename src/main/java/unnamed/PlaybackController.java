package unnamed;

import java.net.URI;

/**
 * Reads and writes playback state and track metadata.
 */
public interface PlaybackController {

    int getState();

    sa<String> getTitles();

    sa<String> getArtists();

    sa<String> getAlbums();

    sa<String> getGenres();

    sa<Long> getPositions();

    sa<Long> getDurations();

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
