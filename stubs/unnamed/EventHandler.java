package unnamed;

/** Stands in for Fabric Answers' event handler type (not served); EventQueueListener extends it. */
interface EventHandler {
}
