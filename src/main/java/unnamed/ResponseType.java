package unnamed;

/**
 * Kind of body an XhrRequest reply carries, from its content type.
 */
enum ResponseType {
    JSON,
    TEXT,
    EMPTY
}
