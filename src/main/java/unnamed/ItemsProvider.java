package unnamed;

/**
 * Source of operation results.
 */
public interface ItemsProvider {
    /**
     * Provides operation results.
     *
     * Emits OperationResult instances.
     *
     * @return EventRelay of OperationResult
     */
    EventRelay<OperationResult> getEvents();

    /** getEvents, under the name the gSTB object uses: storage mount (3) and unmount (4) events. */
    default EventRelay<OperationResult> deviceEvents() {
        return getEvents();
    }
}
