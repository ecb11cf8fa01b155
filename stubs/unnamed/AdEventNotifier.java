package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for AdEventDispatcher (SDK not served): dispatch is
 * its dispatchEvent.
 */
final class AdEventNotifier extends AdEventDispatcher {
    private AdEventNotifier() {
    }

    static void dispatch(int id, Event event) {
        dispatchEvent(id, event);
    }
}
