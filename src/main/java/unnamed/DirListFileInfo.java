package unnamed;

import unnamed.Builder;
import lombok.Value;

/**
 * Information about one directory list's file
 */
@Value
@Builder
public final class DirListFileInfo {
    /**
     * Short name
     */
    @JsonName("name")
    public final String name;
    /**
     * Size
     */
    @JsonName("size")
    private final long size;
    /**
     * Last modified time
     */
    @JsonName("last_modified")
    private final long lastModified;
    /**
     * Artist/Author
     */
    @JsonName("performer")
    private final String performer;
    /**
     * Genre
     */
    @JsonName("genre")
    private final String genre;
    /**
     * Comment text
     */
    @JsonName("comment")
    private final String comment;
    /**
     * Just a file extension
     */
    @JsonName("ext")
    private final String ext;
}
