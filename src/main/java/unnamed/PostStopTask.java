/*
 * Runnable that stop() posts to the main handler after publishing the stopped state; its run is
 * empty.
 */
package unnamed;

final class PostStopTask implements Runnable {

    PostStopTask(BaseVideoPlayer player) {
        playerWrapper = player;
    }

    private final BaseVideoPlayer playerWrapper;

    @Override
    public final void run() {
    }
}
