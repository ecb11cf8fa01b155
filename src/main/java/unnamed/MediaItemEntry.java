/*
 * A browsed item entry; the two-argument constructor makes the uri its id as well.
 */
package unnamed;

public final class MediaItemEntry extends ContentEntry {
    public MediaItemEntry(String id, String uri, String title) {
        super(id, uri, title);
    }

    public MediaItemEntry(String uri, String title) {
        super(uri, title);
    }
}
