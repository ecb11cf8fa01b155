/*
 * A marker interface over ConfigStore, used as the type of ExternalVideoPlayer's controller.
 */
package unnamed;

public interface TrackListener extends ConfigStore {
}
