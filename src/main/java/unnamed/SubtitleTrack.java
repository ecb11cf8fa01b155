/*
 * Passes the stream's pid, index, id, language and data to Track unchanged.
 */
package unnamed;

public final class SubtitleTrack extends Track {

    public SubtitleTrack(int pid, int index, String id, String language, String data) {
        super(pid, index, id, language, data);
    }

}
