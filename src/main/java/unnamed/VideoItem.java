/*
 * Holds one video entry parsed from JSON by Gson, with each field tied to a JSON key through
 * @SerializedName. Every field carries @Expose, so a Gson instance set to require that annotation
 * still reads all of them. Only identifier, name, pic and screenshotUri are public. The rest are
 * private with no accessors here, so Gson fills them by reflection and no member of this class
 * reads them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public final class VideoItem {
    /**
     * Maps the JSON key "id". It is an Integer rather than an int, so a missing or null id stays
     * null instead of becoming 0.
     */
    @SerializedName(value = "id")
    @Expose
    public Integer identifier;

    @SerializedName(value = "owner")
    @Expose
    private String owner;

    @SerializedName(value = "name")
    @Expose
    public String name;

    @SerializedName(value = "old_name")
    @Expose
    private String oldName;

    @SerializedName(value = "o_name")
    @Expose
    private String oName;

    @SerializedName(value = "fname")
    @Expose
    private String fname;

    @SerializedName(value = "description")
    @Expose
    private String description;

    @SerializedName(value = "cost")
    @Expose
    private String cost;

    @SerializedName(value = "time")
    @Expose
    private String time;

    @SerializedName(value = "file")
    @Expose
    private String file;

    @SerializedName(value = "path")
    @Expose
    private String path;

    @SerializedName(value = "protocol")
    @Expose
    private String protocol;

    @SerializedName(value = "rtsp_url")
    @Expose
    private String rtspUrl;

    @SerializedName(value = "censored")
    @Expose
    private String censored;

    /**
     * Starts as an empty list, and Gson keeps that value when the JSON has no "series" key, while
     * an explicit JSON null replaces it. The elements are typed Object, so Gson gives them its
     * generic forms, such as maps, lists, strings or doubles.
     */
    @SerializedName(value = "series")
    @Expose
    private List<Object> series = new ArrayList<>();

    /**
     * hd, low_quality, sd, lock, fav and for_rent are read as Integer, so their JSON values must
     * be numbers or numeric strings, and other text fails the parse. Every other scalar key, even
     * a number-like one such as year or rate, is kept as a String.
     */
    @SerializedName(value = "hd")
    @Expose
    private Integer hd;

    @SerializedName(value = "volume_correction")
    @Expose
    private String volumeCorrection;

    @SerializedName(value = "category_id")
    @Expose
    private String categoryId;

    @SerializedName(value = "genre_id")
    @Expose
    private String genreId;

    @SerializedName(value = "genre_id_1")
    @Expose
    private String genreId1;

    @SerializedName(value = "genre_id_2")
    @Expose
    private String genreId2;

    @SerializedName(value = "genre_id_3")
    @Expose
    private String genreId3;

    @SerializedName(value = "genre_id_4")
    @Expose
    private String genreId4;

    @SerializedName(value = "cat_genre_id_1")
    @Expose
    private String catGenreId1;

    @SerializedName(value = "cat_genre_id_2")
    @Expose
    private String catGenreId2;

    @SerializedName(value = "cat_genre_id_3")
    @Expose
    private String catGenreId3;

    @SerializedName(value = "cat_genre_id_4")
    @Expose
    private String catGenreId4;

    @SerializedName(value = "director")
    @Expose
    private String director;

    @SerializedName(value = "actors")
    @Expose
    private String actors;

    @SerializedName(value = "year")
    @Expose
    private String year;

    @SerializedName(value = "accessed")
    @Expose
    private String accessed;

    @SerializedName(value = "status")
    @Expose
    private String status;

    @SerializedName(value = "disable_for_hd_devices")
    @Expose
    private String disableForHdDevices;

    @SerializedName(value = "added")
    @Expose
    private String added;

    @SerializedName(value = "count")
    @Expose
    private String count;

    @SerializedName(value = "count_first_0_5")
    @Expose
    private String countFirst05;

    @SerializedName(value = "count_second_0_5")
    @Expose
    private String countSecond05;

    @SerializedName(value = "vote_sound_good")
    @Expose
    private String voteSoundGood;

    @SerializedName(value = "vote_sound_bad")
    @Expose
    private String voteSoundBad;

    @SerializedName(value = "vote_video_good")
    @Expose
    private String voteVideoGood;

    @SerializedName(value = "vote_video_bad")
    @Expose
    private String voteVideoBad;

    @SerializedName(value = "rate")
    @Expose
    private String rate;

    @SerializedName(value = "last_rate_update")
    @Expose
    private String lastRateUpdate;

    @SerializedName(value = "last_played")
    @Expose
    private String lastPlayed;

    @SerializedName(value = "for_sd_stb")
    @Expose
    private String forSdStb;

    @SerializedName(value = "kinopoisk_id")
    @Expose
    private String kinopoiskId;

    @SerializedName(value = "rating_kinopoisk")
    @Expose
    private String ratingKinopoisk;

    @SerializedName(value = "rating_count_kinopoisk")
    @Expose
    private String ratingCountKinopoisk;

    @SerializedName(value = "rating_imdb")
    @Expose
    private String ratingImdb;

    @SerializedName(value = "rating_count_imdb")
    @Expose
    private String ratingCountImdb;

    @SerializedName(value = "rating_last_update")
    @Expose
    private String ratingLastUpdate;

    @SerializedName(value = "age")
    @Expose
    private String age;

    @SerializedName(value = "rating_mpaa")
    @Expose
    private String ratingMpaa;

    @SerializedName(value = "high_quality")
    @Expose
    private String highQuality;

    @SerializedName(value = "comments")
    @Expose
    private String comments;

    @SerializedName(value = "low_quality")
    @Expose
    private Integer lowQuality;

    @SerializedName(value = "country")
    @Expose
    private String country;

    @SerializedName(value = "screenshots")
    @Expose
    private String screenshots;

    @SerializedName(value = "sd")
    @Expose
    private Integer sd;

    @SerializedName(value = "lock")
    @Expose
    private Integer lock;

    @SerializedName(value = "fav")
    @Expose
    private Integer fav;

    @SerializedName(value = "for_rent")
    @Expose
    private Integer forRent;

    @SerializedName(value = "pic")
    @Expose
    public String pic;

    @SerializedName(value = "genres_str")
    @Expose
    private String genresStr;

    @SerializedName(value = "cmd")
    @Expose
    private String cmd;

    @SerializedName(value = "week_and_more")
    @Expose
    private String weekAndMore;

    /**
     * Reads the JSON key "screenshot_uri". Like every field here, it stays null when the key is
     * absent.
     */
    @SerializedName(value = "screenshot_uri")
    @Expose
    public String screenshotUri;
}
