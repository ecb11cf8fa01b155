/*
 * shouldSkip always returns false, so this filter never marks an event for skipping.
 */
package unnamed;

class RejectAllFilter implements EventFilter {
    @Override
    public boolean shouldSkip(SessionEvent event) {
        return false;
    }
}
