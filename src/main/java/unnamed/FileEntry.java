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
}
