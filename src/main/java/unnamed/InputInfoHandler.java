/*
 * Handles ffmpeg's Input line by storing a new Program, keyed by the input number, in the
 * command's ProgramTable.
 */
package unnamed;

import java.util.regex.Matcher;
import com.annimon.stream.function.BiConsumer;

final class InputInfoHandler implements BiConsumer {

    private InputInfoHandler() {

    }

    static final BiConsumer INSTANCE = new InputInfoHandler();

    @Override
    public final void accept(Object t, Object u) {
        final FfmpegCommand cmd = (FfmpegCommand) t;
        final Matcher urlc = (java.util.regex.Matcher) u;
        final int pid = Integer.parseInt(urlc.group(1));
        final String l = urlc.group(2);
        final String title = urlc.group(3);
        final Program program = new Program(pid,
                l != null ? l.split(",") : new String[]{}
                , title);
        // put replaces any Program already stored for this number, along with its tracks. For
        // example, "Input #0, mpegts, from 'a.ts':" stores pid 0, languages {"mpegts"} and title
        // a.ts.
        cmd.programTable.programs.put(pid, program);
    }
}
