/*
 * Abstract base that holds the parsed fields of one stream line. Subclasses give the stream kind.
 * The fields are package-visible so that code grouping tracks under programs can read them.
 */
package unnamed;

/**
 * One stream of an ffmpeg input, as listed in its "Stream #p:i[0x..](lang): Type: config" line.
 */
public abstract class Track {
    final int pid;
    final int index;
    final String sid;
    final String language;
    final String config;

    Track(int pid, int index, String sid, String language, String config) {
        this.pid = pid;
        this.index = index;
        this.sid = sid;
        this.language = language;
        this.config = config;
    }

    /**
     * Number of the input (program) the stream belongs to.
     */
    public final int getPid() {
        return pid;
    }
}
