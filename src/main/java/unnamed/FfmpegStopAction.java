package unnamed;

final class FfmpegStopAction implements gml {

    private final TrackState command;

    FfmpegStopAction(TrackState command) {
        this.command = command;
    }

    @Override
    public final void a() {
        command.a.a_(new StringValue("q"));
    }
}
