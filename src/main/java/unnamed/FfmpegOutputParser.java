/*
 * Parses ffmpeg console output one line at a time. The static block maps each line pattern to a
 * handler, and dispatchLine runs a handler only when its pattern matches the whole line, passing
 * the command and the Matcher. Input and Stream lines build the command's ProgramTable. The
 * success line and the three error lines notify the command's listener, if one is set. Version,
 * configuration and key=value lines reach empty hooks. The only state is the static handler map,
 * filled once when the class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.annimon.stream.Optional;
import com.annimon.stream.function.BiConsumer;

public final class FfmpegOutputParser {

    /**
     * Example: "  Stream #0:1[0x101](eng): Audio: aac" gives input 0, index 1, id 0x101, language
     * eng, type Audio and the rest "aac". Without the parenthesised part, group 4 is null.
     */
    static final Pattern streamPattern = Pattern.compile("^\\s+Stream #(\\d+):(\\d+)\\[(0[xX][0-9a-fA-F]+)](?:\\(((?:\\?|\\w)+)\\))?:\\s(\\w+):\\s(.*?)$");
    static final Pattern configurationPattern = Pattern.compile("^\\s+configuration:(?:\\s(--.*?))$");

    static final Pattern versionPattern = Pattern.compile("^ffmpeg version (.*?)$");
    static final Pattern successPattern = Pattern.compile("^Successfully opened the file.$");
    static final Pattern inputPattern = Pattern.compile("^Input #(\\d+), (.*), from '(.*)':$");
    static final Pattern connectionRefusedPattern = Pattern.compile("^(.*?): (Connection refused)$");
    static final Pattern permissionDeniedPattern = Pattern.compile("^(.*?): (Permission denied)$");
    static final Pattern noSuchFilePattern = Pattern.compile("^(.*?): (No such file or directory)$");

    /**
     * This is a HashMap, so iteration does not follow registration order. A line matching two
     * patterns goes to whichever pattern the map yields first.
     */
    private static Map<Pattern, BiConsumer<FfmpegCommand, Matcher>> handlers = new HashMap<>();

    private static void registerHandler(Pattern p, BiConsumer<FfmpegCommand, Matcher> handler) {
        handlers.put(p, handler);
    }

    static {
        // Проверка версии
        registerHandler(versionPattern, FfmpegVersionHandler.INSTANCE);
        registerHandler(inputPattern, InputInfoHandler.INSTANCE);
        // Проверка успешности открытия
        registerHandler(successPattern, FileOpenedHandler.INSTANCE);
        // Инфа о потоках
        registerHandler(streamPattern, TrackInfoHandler.INSTANCE);
        // Массив ключ=значение с которым пока нихуя не делаем
        registerHandler(Pattern.compile("(\\w+)=\\s*([\\w:.]+)"), KeyValueHandler.INSTANCE);
        registerHandler(configurationPattern, ConfigurationHandler.INSTANCE);
        // Ошибки подключения
        registerHandler(connectionRefusedPattern, (cmd, urlc) -> Optional.ofNullable(cmd.listener).ifPresent(p -> {
            final String url = urlc.group(2);
            final String pattern = urlc.group(1);
            p.onError(3);
        }));
        registerHandler(permissionDeniedPattern, (cmd, urlc) -> Optional.ofNullable(cmd.listener).ifPresent(p -> {
            final String url = urlc.group(2);
            final String pattern = urlc.group(1);
            p.onError(10);
        }));
        registerHandler(noSuchFilePattern, (cmd, urlc) -> Optional.ofNullable(cmd.listener).ifPresent(p -> {
            final String url = urlc.group(2);
            final String pattern = urlc.group(1);
            p.onError(11);
        }));
    }

    /**
     * Lines that match no pattern are dropped silently.
     */
    public static void dispatchLine(FfmpegCommand ffmpegCommand, String str) {
        for (Map.Entry<Pattern, BiConsumer<FfmpegCommand, Matcher>> entry : handlers.entrySet()) {
            final Matcher matcher = entry.getKey().matcher(str);
            if (matcher.matches()) {
                entry.getValue().accept(ffmpegCommand, matcher);
                break;
            }
        }
    }

    static final void refreshPlayer(FfmpegCommand cmd) {
        Optional.ofNullable(cmd.listener).ifPresent(p -> {
            p.onFileOpened();
        });
    }

    static final void onConfiguration() {

    }

    static final void onKeyValue() {

    }

    static final void onFfmpegVersion() {

    }
}
