/*
 * Holds media tags that Gson maps to and from JSON, with each field bound to the key in its
 * @SerializedName. Lombok's @Data supplies the getters, setters, equals, hashCode and toString.
 * Every tag is kept as text, even track, disc and date, and titles is the only list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import lombok.Data;

@Data
public final class MetadataInfo {
    @SerializedName("album")
    public String album;
    @SerializedName("album_artist")
    private String albumArtist;
    @SerializedName("artist")
    private String artist;
    @SerializedName("comment")
    private String comment;
    @SerializedName("composer")
    private String composer;
    @SerializedName("copyright")
    private String copyright;
    @SerializedName("date")
    private String date;
    /**
     * The field is named disk but is bound to the JSON key "disc", so JSON must use that spelling.
     */
    @SerializedName("disc")
    private String disk;
    @SerializedName("encoder")
    private String encoder;
    @SerializedName("encoded_by")
    private String encodedBy;
    @SerializedName("filename")
    private String filename;
    @SerializedName("genre")
    private String genre;
    @SerializedName("language")
    private String language;
    @SerializedName("performer")
    private String performer;
    @SerializedName("publisher")
    private String publisher;
    @SerializedName("title")
    private String title;
    @SerializedName("track")
    private String track;
    @SerializedName("titles")
    private List<String> titles;
    @SerializedName("infoCurtitle")
    private String infoCurtitle;
}
