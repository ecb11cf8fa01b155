/*
 * Mutable record with public fields and no logic: whoever builds it sets each field directly, and
 * nothing here checks or normalises the values. Size, bitrate and the five player fields are boxed
 * Longs so that null can mean absent, while duration is a primitive and reads 0 when never set.
 */
package unnamed;

/**
 * One playable resource of a UPnP media item, with the item's metadata.
 */
public final class FileEntry {
    public String title;
    public String creator;
    public String album;
    /**
     * Duration in milliseconds.
     */
    public long duration;
    public String id;
    public String genre;
    public String date;
    public String uri;
    public String description;
    public String className;
    public String albumArtUri;
    public String containerTitle;

    /** The resource's size in bytes, bitrate and resolution ("WIDTHxHEIGHT"), as DIDL gives them. */
    public Long size;
    public Long bitrate;
    public String resolution;

    /**
     * The resource's fields as the player object (PlayerBridge.play) copies them into its request:
     * MediaRequestImpl keeps endTime as colorDepth, trackLength as sampleFrequency, bufferedPosition as
     * size, seekPosition as nrAudioChannels and artist as protocol; the request's URL is the resource's uri.
     * UpnpContentResolver fills none of them, so they stay null.
     */
    public Long endTime;
    public Long trackLength;
    public Long bufferedPosition;
    public Long seekPosition;
    public String artist;
}
