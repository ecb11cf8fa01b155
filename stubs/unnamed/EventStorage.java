package unnamed;

/** Stands in for Fabric's event file storage (not served); the queue only takes one. */
interface EventStorage {
}
