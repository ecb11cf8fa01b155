/*
 * One-method interface for reading a single value out of a record.
 */
package unnamed;

/**
 * Reads one value out of a record (PortalValueExtractor).
 */
interface Extractor {
    Object extractValue(Object record);
}
