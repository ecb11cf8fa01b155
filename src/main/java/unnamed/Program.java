/*
 * One ffmpeg input: its number, the comma-split format names from the Input line, and its title.
 * The tracks list is the only mutable part and is package-visible.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Program {

    private final int pid;
    private final String[] languages;
    private final String title;

    final List<Track> tracks = new ArrayList<>();

    public Program(int pid, String[] languages, String title) {
        this.pid = pid;
        this.languages = languages;
        this.title = title;
    }

}
