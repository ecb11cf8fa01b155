package unnamed;

/** Stands in for Fabric Answers' session event filter (not served). */
interface EventFilter {
    boolean shouldSkip(SessionEvent event);
}
