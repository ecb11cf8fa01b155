/*
 * Sets KeyMapAdapter's protected dataSource from outside the class; reload reads that field.
 */
package unnamed;

public final class MapAdapterFieldSetter {
    public static void setDataSource(KeyMapAdapter target, RemoteRepository value) {
        target.dataSource = value;
    }
}
