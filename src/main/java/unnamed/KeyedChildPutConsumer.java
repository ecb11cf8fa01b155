/*
 * Caches each received DidlItem in the resolver's item cache under the path built from the
 * captured segments and depth, then "/" and the item title; a repeated title under one path
 * replaces the earlier item.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

final class KeyedChildPutConsumer implements Consumer {
   private final BrowseCallback task;
   private final String[] pathSegments;
   private final int depth;

   @Override
   public final void accept(Object value) {
      BrowseCallback task = this.task;
      String[] pathSegments = this.pathSegments;
      int depth = this.depth;

      DidlItem item = (DidlItem) value;
      task.resolver.itemCache.put(UpnpContentResolver.buildPath(pathSegments, depth) + "/" + item.getTitle(), item);
   }

   KeyedChildPutConsumer(BrowseCallback task, String[] pathSegments, int depth) {
      this.task = task;
      this.pathSegments = pathSegments;
      this.depth = depth;
   }
}
