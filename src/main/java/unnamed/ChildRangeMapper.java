/*
 * Maps each DidlItem to the result of the resolver's browseContainer for that item's id, reusing
 * the parent, path segments and start and end bounds captured at construction.
 */
package unnamed;

final class ChildRangeMapper implements gmq {
   private final BrowseCallback task;
   private final hun parent;
   private final String[] pathSegments;
   private final int start;
   private final int end;

   @Override
   public final Object a(Object value) {
      BrowseCallback task = this.task;
      hun parent = this.parent;
      String[] pathSegments = this.pathSegments;
      int start = this.start;
      int end = this.end;

      // Anything other than a DidlItem makes this cast throw ClassCastException.
      DidlItem item = (DidlItem) value;
      return task.resolver.browseContainer(parent, item.getId(), pathSegments, start, end);
   }

   ChildRangeMapper(BrowseCallback task, hun parent, String[] pathSegments, int start, int end) {
      this.task = task;
      this.parent = parent;
      this.pathSegments = pathSegments;
      this.start = start;
      this.end = end;
   }
}
