/*
 * Starts one recording once its scheduled delay ends. It sets state 2, calls a() on any previous
 * pipeline, and builds an ffmpeg command that copies the audio and video streams from url into
 * fileName without re-encoding. It extracts the bundled binary first if needed. Then it builds the
 * pipeline from glp.a with the ready, stop, error and done callbacks, and stores its handle in
 * recording.disposable for stop.
 */
package unnamed;

import java.io.File;
import java.util.Date;

final class RecordingRunnable implements Runnable {

    private final Recording recording;

    @Override
    public final void run() {
        Recording recording = this.recording;
        recording.state = 2;
        recording.errorCode = 0;
        Object[] values = {new Date(), recording.url, recording.fileName};
        if (recording.disposable != null) {
            recording.disposable.a();
        }
        String fileName = recording.fileName;
        FfmpegCommand.FfmpegCommandBuilder builder = new FfmpegCommand.FfmpegCommandBuilder(recording.context)
                .a("-loglevel", "info")
                .a("-vcodec", "copy")
                .a("-acodec", "copy");
        // -y makes ffmpeg overwrite an existing output file instead of asking.
        builder.c.append(" ").append("-y");
        builder.d = recording.url;
        builder.e = fileName;
        builder.f = recording;
        // The options sit between the input and the output path, so the codec copy applies to the
        // output file.
        FfmpegCommand command = new FfmpegCommand(builder.a, builder.b, String.format("-i %s %s %s",
                builder.d, builder.c.toString(), builder.e));
        command.listener = builder.f;
        (new Object[1])[0] = false;
        // extract the bundled ffmpeg binary when it is missing or not executable
        File file = new File(command.c);
        if (!file.exists() || !file.canExecute()) {
            FileUtils.copyAsset(command.b, "bin/ffmpeg", command.c);
            FileUtils.makeExecutable(command.c);
        }

        // The error and done callbacks are the two ends of a recording here, leaving state 3 or 4
        // respectively.
        recording.disposable = glp.a(new FfmpegCallable(command))
                .b(IoScheduler.c())
                .b(new RecordingReadyHandler(recording))
                .a(new FfmpegStopAction(command)).a(java.util.Objects::toString, new RecordingErrorHandler(recording), new RecordingDoneHandler(recording));
    }

    RecordingRunnable(Recording recording) {
        this.recording = recording;
    }
}
