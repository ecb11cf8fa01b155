/*
 * Copies the title and format from the session's video track. With no session or no track, both
 * fields stay null, and Gson leaves null fields out of the JSON by default.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The playing video as the page reads it (JSON): the player's video track.
 */
final class VideoInfoExt {
    @SerializedName("name")
    String name;
    @SerializedName("format")
    String format;

    VideoInfoExt(PlayerSession session) {
        SystemInfo track = session == null ? null : session.getVideoTrack();
        if (track != null) {
            this.name = track.getTitle();
            this.format = track.getFormat();
        }
    }
}
