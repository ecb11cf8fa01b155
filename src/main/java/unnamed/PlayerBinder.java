/*
 * Static setters that fill BaseVideoPlayer's protected fields, which are reachable here because
 * both share a package: settings, activity, eventSink, playerController and layoutHost. initView
 * reads activity and settings, so those must be set before it runs.
 */
package unnamed;

import android.app.Activity;

public final class PlayerBinder {

    public static void setSettings(BaseVideoPlayer playerWrapper, AppConfig2 videoConfig) {
        playerWrapper.settings = videoConfig;
    }

    public static void setActivity(BaseVideoPlayer playerWrapper, Activity activity) {
        playerWrapper.activity = activity;
    }

    public static void setEventSink(BaseVideoPlayer playerWrapper, Playlist eventRouter) {playerWrapper.eventSink = eventRouter;
    }

    public static void setPlayerController(BaseVideoPlayer playerWrapper, Lifecycle playerController) {playerWrapper.playerController = playerController;
    }

    public static void setLayoutHost(BaseVideoPlayer videoPlayer, TabManager layoutHost) {
        videoPlayer.layoutHost = layoutHost;
    }
}
