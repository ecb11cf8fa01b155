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
}
