/*
 * Error callback of the ffmpeg pipeline. It passes the throwable to Logger.b and cancels the
 * pending stop timer. It then stores state 3 with errorCode -7 and hands -1 to observers.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class RecordingErrorHandler implements Consumer {

    private final Recording recording;

    RecordingErrorHandler(Recording recording) {
        this.recording = recording;
    }

    @Override
    public final void accept(Object value) {
        Recording recording = this.recording;
        Logger.b((Throwable) value);
        recording.cancelStop();
        recording.state = 3;
        recording.errorCode = -7;
        recording.stateSubject.a_(Integer.valueOf(-1));
    }
}
