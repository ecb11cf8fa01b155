package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ffmpeg's log, line by line: an input becomes a program with its tracks, the opened output starts
 * the recording, and a refused connection fails it with its error code.
 */
@RunWith(RobolectricTestRunner.class)
public class FfmpegOutputParserTest {

    @Test
    public void logLinesFillTheProgramsAndDriveTheRecording() {
        Recording recording = new Recording(null);
        FfmpegCommand command = new FfmpegCommand(null, "ffmpeg", "-i udp://127.0.0.1:1234 out.ts");
        command.listener = recording;

        FfmpegOutputParser.dispatchLine(command, "Input #0, mpegts, from 'udp://127.0.0.1:1234':");
        FfmpegOutputParser.dispatchLine(command, "    Stream #0:0[0x100]: Video: h264 (Main), yuv420p, 1280x720");
        FfmpegOutputParser.dispatchLine(command, "    Stream #0:1[0x101](eng): Audio: mp2, 48000 Hz, stereo");
        FfmpegOutputParser.dispatchLine(command, "    Stream #0:2[0x102]: Data: bin_data");

        Program program = command.programTable.programs.get(0);
        assertEquals(2, program.tracks.size());
        assertTrue(program.tracks.get(0) instanceof VideoTrack);
        assertTrue(program.tracks.get(1) instanceof AudioTrack);
        assertEquals("eng", program.tracks.get(1).language);

        FfmpegOutputParser.dispatchLine(command, "Successfully opened the file.");
        assertEquals(1, recording.state);

        FfmpegOutputParser.dispatchLine(command, "udp://127.0.0.1:1234: Connection refused");
        assertEquals(3, recording.state);
        assertEquals(-7, recording.errorCode);
    }
}
