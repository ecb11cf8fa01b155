/*
 * Empty MediaItem subclass that getFirst returns when no session exists.
 */
package unnamed;

public final class EmptyMediaStub extends MediaItem {
}
