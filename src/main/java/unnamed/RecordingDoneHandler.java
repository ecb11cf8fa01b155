/*
 * Completion callback of the ffmpeg pipeline: sets state 4, clears errorCode and hands stage 3 to
 * observers.
 */
package unnamed;

final class RecordingDoneHandler implements gml {

    private final Recording recording;

    RecordingDoneHandler(Recording recording) {
        this.recording = recording;
    }

    @Override
    public final void a() {
        Recording recording = this.recording;
        recording.state = 4;
        recording.errorCode = 0;
        recording.stateSubject.a_(Integer.valueOf(3));
    }
}
