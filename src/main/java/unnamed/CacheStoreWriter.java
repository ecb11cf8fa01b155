/*
 * Stores each received DidlContainer in the resolver's container cache, converted to a
 * MediaContainerEntry and keyed by the path built from the captured segments and depth, then "/"
 * and the container title.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

final class CacheStoreWriter implements Consumer {
   private final BrowseCallback task;
   private final String[] pathSegments;
   private final int depth;

   @Override
   public final void accept(Object value) {
      BrowseCallback task = this.task;
      String[] pathSegments = this.pathSegments;
      int depth = this.depth;

      DidlContainer container = (DidlContainer) value;
      UpnpContentResolver.ContainerCache containerCache = task.resolver.containerCache;
      // Two containers with the same title under one path map to one key, so the later put
      // replaces the earlier entry.
      String key = UpnpContentResolver.buildPath(pathSegments, depth) + "/" + container.getTitle();
      MediaContainerEntry entry = UpnpContentResolver.toContainerEntry(container);
      containerCache.cache.put(key, entry);
      Object[] logArgs = new Object[]{key, entry.toString()};
   }

   CacheStoreWriter(BrowseCallback task, String[] pathSegments, int depth) {
      this.task = task;
      this.pathSegments = pathSegments;
      this.depth = depth;
   }
}
