/*
 * Handles an ffmpeg Stream line. It builds an audio, video or subtitle Track from the Matcher's
 * groups and hands it to the matching Program in the command's ProgramTable. Lines of any other
 * stream type are only logged.
 */
package unnamed;

import java.util.Map;
import java.util.regex.Matcher;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiConsumer;
import com.annimon.stream.function.Function;

final class TrackInfoHandler implements BiConsumer {

    private TrackInfoHandler() {

    }

    static final BiConsumer INSTANCE = new TrackInfoHandler();

    @Override
    public final void accept(Object t, Object u) {
        final FfmpegCommand cmd = (FfmpegCommand) t;
        final Matcher matcher = (java.util.regex.Matcher) u;
        final int pid = Integer.parseInt(matcher.group(1));
        final int index = Integer.parseInt(matcher.group(2));
        final String sid = matcher.group(3);
        final String language = matcher.group(4);
        final String type = matcher.group(5);
        final String config = matcher.group(6);

        Track t1 = null;

        // Only these three type words create a track. For example, "Data" leaves t1 null and
        // reaches the log branch.
        if ("Audio".equals(type)) {
            t1 = new AudioTrack(pid, index, sid, language, config);
        } else if ("Video".equals(type)) {
            t1 = new VideoTrack(pid, index, sid, language, config);
        } else if ("Subtitle".equals(type)) {
            t1 = new SubtitleTrack(pid, index, sid, language, config);
        }

        if (t1 != null) {
            final int id = t1.getPid();
            // The table passes through TrackFilter and its map becomes a stream of entries. A
            // TrackIdFilter built from the track's pid selects entries, and the first selected
            // value goes to TrackAdder. If no entry remains, TrackConsumer.INSTANCE runs instead.
            Stream.of(new ProgramTable[]{cmd.programTable}).map(TrackFilter.INSTANCE)
                    // Map(Integer|Program) -> FluentStream(MapEntry(Integer|Program))
                    .flatMap((Function<Map, Stream>) Stream::of)
                    .filter(new TrackIdFilter(id))
                    .map((Function<Map.Entry<?, Object>, Object>) Map.Entry::getValue)
                    .findFirst()
                    .ifPresentOrElse(new TrackAdder(t1), TrackConsumer.INSTANCE);
        } else {
            // The Matcher object itself is logged, not the raw line text.
            Logger2.log("Incorrect tracks data: %s", matcher);
        }
    }
}
