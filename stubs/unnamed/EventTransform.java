package unnamed;

/** Stands in for Fabric's event-to-bytes transform (not served); the queue only takes one. */
interface EventTransform {
}
