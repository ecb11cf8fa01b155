/*
 * Holds the properties of one media source in nullable fields and serializes them all to JSON in
 * toString. Several accessors touch fields whose names differ from their own, so go by the field
 * each one uses. For example, setTitle and getArtists share altUrl; setArtist, getAlbums,
 * getSolution and setSolution share protocol; and setAlbum, getGenres, getUrl and setUrl share
 * url. detectSourceType derives a type code from url through UrlSchemeToType unless a nonzero code
 * is already stored, and stop() caches that result.
 */
package unnamed;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;
import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;

/**
 * This class represents a media source and its properties.
 */
public class MediaRequestImpl implements PlaybackController {

    protected String url;
    private  String altUrl = null;
    private  String originalUrl = null;
    private  String protocol;
    private  String resolution;
    private  Long duration;
    private  Long position;
    private  Long bitrate;
    private  Long colorDepth;
    private  Long sampleFrequency;
    private  Long size;
    private URI importUri;
    private  Integer resolutionX;
    private  Integer resolutionY;
    private  Long audioChannelCount;
    /**
     * Zero means no type has been set or detected yet, which detectSourceType treats as a cue to
     * look at url.
     */
    protected int sourceType;


    public MediaRequestImpl() {
        this("");
    }

    //Creates a new media from the given location
    private MediaRequestImpl(String mrl) {
        this.url = mrl;
        // Duration starts at 0 while the other Long fields start null, so getDuration and
        // getPositions are present by default.
        this.duration = 0L;
        this.sourceType = 0;
        this.protocol = "auto";
    }

    public int detectSourceType() {
        // A nonzero code set by setState or an earlier stop() is returned without re-detecting.
        if(this.sourceType != 0) return this.sourceType;
        return (Integer) Optional.ofNullable(url)
                .map((Function<String, String>) String::toLowerCase)
                .map(UrlSchemeToType.INSTANCE)
                .get();
    }

    @Override
    public final void stop() {
        // Caches the detected type. A result of 0 leaves the field undetected, so the next call
        // looks at url again.
        this.sourceType = detectSourceType();
    }

    @Override
    public String toString() {
        JSONObject root = new JSONObject();
        // With org.json, putting a null value removes the key, so unset fields are left out of the
        // JSON. On exception, the error is logged and the JSON built so far is returned.
        try {
            root.put("url", this.url);
            root.put("duration", this.duration);
            root.put("position", this.position);
            root.put("sourceType", this.sourceType);
            root.put("bitrate", this.bitrate);
            root.put("colorDepth", this.colorDepth);
            root.put("resolution", this.resolution);
            root.put("resolutionX", this.resolutionX);
            root.put("resolutionY", this.resolutionY);
            root.put("sampleFrequency", this.sampleFrequency);
            root.put("size", this.size);
            root.put("importUri", this.importUri);
            // The JSON key differs from the field name audioChannelCount.
            root.put("nrAudioChannels", this.audioChannelCount);
            root.put("protocol", this.protocol);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
        return root.toString();
    }

    @Override
    public final Optional<String> getTitles() {
        return Optional.ofNullable(originalUrl);
    }

    @Override
    public final void setTitle(String title) {
        // Writes altUrl, which getArtists reads; getTitles reads originalUrl instead.
        this.altUrl = title;
    }

    @Override
    public final Optional<String> getArtists() {
        return Optional.ofNullable(altUrl);
    }

    @Override
    public final void setArtist(String artist) {
        // Writes protocol, the same field setSolution writes, so the last call wins.
        this.protocol = artist;
    }

    @Override
    public final Optional<String> getAlbums() {
        return Optional.ofNullable(protocol);
    }

    @Override
    public final void setAlbum(String album) {
        this.url = album;
    }

    @Override
    public final Optional<String> getGenres() {
        return Optional.ofNullable(url);
    }

    @Override
    public final void setState(int state) {
        this.sourceType = state;
    }

    @Override
    public final int getState() {
        return this.sourceType;
    }

    @Override
    public final void setDuration(Long duration) {
        this.duration = duration;
    }

    @Override
    public final Optional<Long> getPositions() {
        // Returns duration, whereas getDurations and getStartPosition return position.
        return Optional.ofNullable(duration);
    }

    @Override
    public final void setPosition(Long position) {
        this.position = position;
    }

    @Override
    public final void setEndTime(Long endTime) {
        // Stores the end time in colorDepth, which is serialized under the key "colorDepth".
        this.colorDepth = endTime;
    }

    @Override
    public final void setGenre(String genre) {
        // Shares the resolution field with setResolution.
        this.resolution = genre;
    }

    @Override
    public final void setTrackLength(Long trackLength) {
        this.sampleFrequency = trackLength;
    }

    @Override
    public final void setBufferedPosition(Long bufferedPosition) {
        // Shares the size field with setSize.
        this.size = bufferedPosition;
    }

    @Override
    public final void setUri(URI uri) {
        this.importUri = uri;
    }

    @Override
    public final void setSeekPosition(Long seekPosition) {
        // Stores the seek position in audioChannelCount, which is serialized as "nrAudioChannels".
        this.audioChannelCount = seekPosition;
    }

    @Override
    public final void setCachedPosition(Long cachedPosition) {
        // Writes the same field as setPosition, so the later of the two calls decides the stored
        // position.
        this.position = cachedPosition;
    }

    @Override
    public final Optional<Long> getDurations() {
        return Optional.ofNullable(position);
    }

    @Override
    public final Optional<String> getUrl() {
        return Optional.ofNullable(url);
    }

    @Override
    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public final Optional<Long> getStartPosition() {
        return Optional.ofNullable(position);
    }

    @Override
    public final Optional<Long> getDuration() {
        return Optional.ofNullable(duration);
    }

    @Override
    public final String getSolution() {
        return protocol;
    }

    @Override
    public final void setSolution(String solution) {
        this.protocol = solution;
    }

    @Override
    public final void setBitrate(Long bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public final void setSize(Long size) {
        this.size = size;
    }

    @Override
    public final void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
