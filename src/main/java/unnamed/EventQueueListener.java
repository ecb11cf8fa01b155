/*
 * Callbacks for an upload's start, error, success with the settings and response, and finish.
 */
package unnamed;

interface EventQueueListener extends EventHandler {
    void onUploadStarted();

    void onError(SessionEvent.Builder type);

    void onUploadSucceeded(AnalyticsSettings config, String response);

    void onUploadFinished();
}
