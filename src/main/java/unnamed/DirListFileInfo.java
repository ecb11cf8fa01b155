package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.Builder;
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
    @SerializedName("name")
    public final String name;
    /**
     * Size
     */
    @SerializedName("size")
    private final long size;
    /**
     * Last modified time
     */
    @SerializedName("last_modified")
    private final long lastModified;
    /**
     * Artist/Author
     */
    @SerializedName("performer")
    private final String performer;
    /**
     * Genre
     */
    @SerializedName("genre")
    private final String genre;
    /**
     * Comment text
     */
    @SerializedName("comment")
    private final String comment;
    /**
     * Just a file extension
     */
    @SerializedName("ext")
    private final String ext;

    /** The values ListDir gathers for one file before it makes a DirListFileInfo. */
    public static final class Builder {
        public String name;
        public String extension;
        public long size;
        public long modified;
        public String type;
        public String mime;
        public String path;
    }
}
