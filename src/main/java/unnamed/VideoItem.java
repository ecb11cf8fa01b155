package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder filled from JSON by key; every field is marked for the serializer, so a
 * missing key leaves its field null (or an empty list for series).
 */
public final class VideoItem {
    /**
     * Only identifier, name, pic and screenshotUri are public; the rest are reachable only through
     * the serializer.
     */
    @JsonName(value = "id")
    @Exposed
    public Integer identifier;

    @JsonName(value = "owner")
    @Exposed
    private String owner;

    @JsonName(value = "name")
    @Exposed
    public String name;

    @JsonName(value = "old_name")
    @Exposed
    private String oldName;

    @JsonName(value = "o_name")
    @Exposed
    private String oName;

    @JsonName(value = "fname")
    @Exposed
    private String fname;

    @JsonName(value = "description")
    @Exposed
    private String description;

    @JsonName(value = "cost")
    @Exposed
    private String cost;

    @JsonName(value = "time")
    @Exposed
    private String time;

    @JsonName(value = "file")
    @Exposed
    private String file;

    @JsonName(value = "path")
    @Exposed
    private String path;

    @JsonName(value = "protocol")
    @Exposed
    private String protocol;

    @JsonName(value = "rtsp_url")
    @Exposed
    private String rtspUrl;

    @JsonName(value = "censored")
    @Exposed
    private String censored;

    /**
     * Starts as an empty list so a response without "series" still yields a non-null list.
     */
    @JsonName(value = "series")
    @Exposed
    private List<Object> series = new ArrayList<>();

    /**
     * hd, low_quality, sd, lock, fav and for_rent are numeric; other flags such as censored or
     * accessed stay as strings, so their JSON types must match.
     */
    @JsonName(value = "hd")
    @Exposed
    private Integer hd;

    @JsonName(value = "volume_correction")
    @Exposed
    private String volumeCorrection;

    @JsonName(value = "category_id")
    @Exposed
    private String categoryId;

    @JsonName(value = "genre_id")
    @Exposed
    private String genreId;

    @JsonName(value = "genre_id_1")
    @Exposed
    private String genreId1;

    @JsonName(value = "genre_id_2")
    @Exposed
    private String genreId2;

    @JsonName(value = "genre_id_3")
    @Exposed
    private String genreId3;

    @JsonName(value = "genre_id_4")
    @Exposed
    private String genreId4;

    @JsonName(value = "cat_genre_id_1")
    @Exposed
    private String catGenreId1;

    @JsonName(value = "cat_genre_id_2")
    @Exposed
    private String catGenreId2;

    @JsonName(value = "cat_genre_id_3")
    @Exposed
    private String catGenreId3;

    @JsonName(value = "cat_genre_id_4")
    @Exposed
    private String catGenreId4;

    @JsonName(value = "director")
    @Exposed
    private String director;

    @JsonName(value = "actors")
    @Exposed
    private String actors;

    @JsonName(value = "year")
    @Exposed
    private String year;

    @JsonName(value = "accessed")
    @Exposed
    private String accessed;

    @JsonName(value = "status")
    @Exposed
    private String status;

    @JsonName(value = "disable_for_hd_devices")
    @Exposed
    private String disableForHdDevices;

    @JsonName(value = "added")
    @Exposed
    private String added;

    @JsonName(value = "count")
    @Exposed
    private String count;

    /**
     * The JSON keys differ from the field names; renaming a field is safe, changing the key string
     * is not.
     */
    @JsonName(value = "count_first_0_5")
    @Exposed
    private String countFirst05;

    @JsonName(value = "count_second_0_5")
    @Exposed
    private String countSecond05;

    @JsonName(value = "vote_sound_good")
    @Exposed
    private String voteSoundGood;

    @JsonName(value = "vote_sound_bad")
    @Exposed
    private String voteSoundBad;

    @JsonName(value = "vote_video_good")
    @Exposed
    private String voteVideoGood;

    @JsonName(value = "vote_video_bad")
    @Exposed
    private String voteVideoBad;

    @JsonName(value = "rate")
    @Exposed
    private String rate;

    @JsonName(value = "last_rate_update")
    @Exposed
    private String lastRateUpdate;

    @JsonName(value = "last_played")
    @Exposed
    private String lastPlayed;

    @JsonName(value = "for_sd_stb")
    @Exposed
    private String forSdStb;

    @JsonName(value = "kinopoisk_id")
    @Exposed
    private String kinopoiskId;

    @JsonName(value = "rating_kinopoisk")
    @Exposed
    private String ratingKinopoisk;

    @JsonName(value = "rating_count_kinopoisk")
    @Exposed
    private String ratingCountKinopoisk;

    @JsonName(value = "rating_imdb")
    @Exposed
    private String ratingImdb;

    @JsonName(value = "rating_count_imdb")
    @Exposed
    private String ratingCountImdb;

    @JsonName(value = "rating_last_update")
    @Exposed
    private String ratingLastUpdate;

    @JsonName(value = "age")
    @Exposed
    private String age;

    @JsonName(value = "rating_mpaa")
    @Exposed
    private String ratingMpaa;

    @JsonName(value = "high_quality")
    @Exposed
    private String highQuality;

    @JsonName(value = "comments")
    @Exposed
    private String comments;

    @JsonName(value = "low_quality")
    @Exposed
    private Integer lowQuality;

    @JsonName(value = "country")
    @Exposed
    private String country;

    @JsonName(value = "screenshots")
    @Exposed
    private String screenshots;

    @JsonName(value = "sd")
    @Exposed
    private Integer sd;

    @JsonName(value = "lock")
    @Exposed
    private Integer lock;

    @JsonName(value = "fav")
    @Exposed
    private Integer fav;

    @JsonName(value = "for_rent")
    @Exposed
    private Integer forRent;

    @JsonName(value = "pic")
    @Exposed
    public String pic;

    @JsonName(value = "genres_str")
    @Exposed
    private String genresStr;

    @JsonName(value = "cmd")
    @Exposed
    private String cmd;

    @JsonName(value = "week_and_more")
    @Exposed
    private String weekAndMore;

    @JsonName(value = "screenshot_uri")
    @Exposed
    public String screenshotUri;
}
