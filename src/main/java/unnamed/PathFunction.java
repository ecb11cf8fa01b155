/*
 * Starts the browse of one path on a ContentDirectory service. When the full path's item is
 * cached, it jumps straight to the last level.
 */
package unnamed;

import android.text.TextUtils;

final class PathFunction implements gmq {
     private final UpnpContentResolver resolver;
     private final String[] pathParts;
     private final int matchFlags;

    @Override
    public final Object a(Object service) {
        UpnpContentResolver resolver = this.resolver;
        String[] pathParts = this.pathParts;
        int matchFlags = this.matchFlags;
        hum service1 = (hum) service;
        String path = TextUtils.join("/", pathParts);
        MediaItemEntry item = resolver.itemCache.get(path);
        // On a miss, the walk starts at the root container id "0" with index 0. On a hit for
        // {Server, Music}, the item cached under "Server/Music" has its id browsed at index 1, the
        // last one.
        if (item == null) {
            return resolver.browseContainer(service1, "0", pathParts, 0, matchFlags);
        }
        Object[] objArr = {item.toString(), path};
        return resolver.browseContainer(service1, item.id, pathParts, pathParts.length - 1, matchFlags);
    }

    PathFunction(UpnpContentResolver resolver, String[] pathParts) {
        this.resolver = resolver;
        this.pathParts = pathParts;
        // 3 sets both flag bits, so the last level emits containers and items.
        matchFlags = 3;
    }
}
