/*
 * A final subclass of MediaItem that adds nothing to it.
 */
package unnamed;

public final class DefaultMediaItem extends MediaItem {}
