/*
 * Bound to one FfmpegCommand; a() sends an FfmpegMessage holding "q" through the command's field
 * a.
 */
package unnamed;

final class FfmpegStopAction implements gml {

    private final FfmpegCommand command;

    FfmpegStopAction(FfmpegCommand command) {
        this.command = command;
    }

    @Override
    public final void a() {
        command.a.a_(new FfmpegMessage("q"));
    }
}
