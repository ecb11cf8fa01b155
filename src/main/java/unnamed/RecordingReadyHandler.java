/*
 * Given to the ffmpeg pipeline in RecordingRunnable: it hands stage 2 to observers, then arms the
 * stop timer through rescheduleStop.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class RecordingReadyHandler implements Consumer {

    private final Recording recording;

    RecordingReadyHandler(Recording recording) {
        this.recording = recording;
    }

    @Override
    public final void accept(Object value) {
        Recording recording = this.recording;
        recording.stateSubject.a_(Integer.valueOf(2));
        recording.rescheduleStop();
    }
}
