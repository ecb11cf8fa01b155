package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Same cache write as KeyedChildPutConsumer, exposed as an RxJava Consumer; titles that repeat
 * under one parent overwrite each other.
 */
final class ChildPutConsumer implements Consumer {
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

   ChildPutConsumer(BrowseCallback task, String[] pathSegments, int depth) {
      this.task = task;
      this.pathSegments = pathSegments;
      this.depth = depth;
   }
}
