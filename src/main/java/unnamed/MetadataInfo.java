package unnamed;

import java.util.List;

import lombok.Data;

@Data
public final class MetadataInfo {
    @JsonKey("album")
    public String album;
    @JsonKey("album_artist")
    private String albumArtist;
    @JsonKey("artist")
    private String artist;
    @JsonKey("comment")
    private String comment;
    @JsonKey("composer")
    private String composer;
    @JsonKey("copyright")
    private String copyright;
    @JsonKey("date")
    private String date;
    /**
     * Serialized as "disc" even though the field is named disk.
     */
    @JsonKey("disc")
    private String disk;
    @JsonKey("encoder")
    private String encoder;
    @JsonKey("encoded_by")
    private String encodedBy;
    @JsonKey("filename")
    private String filename;
    @JsonKey("genre")
    private String genre;
    @JsonKey("language")
    private String language;
    @JsonKey("performer")
    private String performer;
    @JsonKey("publisher")
    private String publisher;
    @JsonKey("title")
    private String title;
    @JsonKey("track")
    private String track;
    @JsonKey("titles")
    private List<String> titles;
    @JsonKey("infoCurtitle")
    private String infoCurtitle;
}
