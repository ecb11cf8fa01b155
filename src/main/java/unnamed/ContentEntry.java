/*
 * Base of browse results, holding an id, a uri, a display title and a parent container, which both
 * constructors set to null.
 */
package unnamed;

public abstract class ContentEntry {
    public String id;
    String uri;
    public String title;
    MediaContainerEntry parent;

    public ContentEntry(String id2, String uri2, String title2) {
        id = id2;
        parent = null;
        uri = uri2;
        title = title2;
    }

    /**
     * Uses the uri as the id as well, as MediaItemEntry's two-argument form does for root device
     * entries.
     */
    public ContentEntry(String uri2, String title2) {
        parent = null;
        uri = uri2;
        title = title2;
        id = uri2;
    }

    /**
     * Example output: {id: 7, name: Song, uri: x}, with the title printed under the key name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("id: ");
        sb.append(id);
        sb.append(", ");
        sb.append("name: ");
        sb.append(title);
        sb.append(", ");
        sb.append("uri: ");
        sb.append(uri);
        sb.append("}");
        return sb.toString();
    }
}
