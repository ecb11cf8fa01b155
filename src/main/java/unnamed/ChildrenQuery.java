/*
 * When run, submits a BrowseCallback in DIRECT_CHILDREN mode to the binder's command executor,
 * handing it the emitter together with the captured resolver, tree, key prefix, depth, path
 * segments and flags.
 */
package unnamed;

final class ChildrenQuery implements EmitterSource {
   private final UpnpContentResolver parentSource;
   private final UpnpServiceBinder cacheHolder;
   private final hun tree;
   private final String keyPrefix;
   private final int depth;
   private final String[] pathSegments;
   private final int flags;

   @Override
   public final void run(ItemEmitter emitter) {
      UpnpContentResolver parentSource = this.parentSource;
      UpnpServiceBinder cacheHolder = this.cacheHolder;
      hun tree = this.tree;
      String keyPrefix = this.keyPrefix;
      int depth = this.depth;
      String[] pathSegments = this.pathSegments;
      int flags = this.flags;
      // run only queues the callback and returns; nothing is emitted here, so items reach the
      // emitter only when the callback executes. The tree is passed in two separate parameter
      // positions.
      cacheHolder.getCommandExecutor().execute(new BrowseCallback(parentSource, tree, keyPrefix, BrowseMode.DIRECT_CHILDREN, emitter, depth, pathSegments, flags, tree));
   }

   ChildrenQuery(UpnpContentResolver parentSource, UpnpServiceBinder cacheHolder, hun tree, String keyPrefix, int depth, String[] pathSegments, int flags) {
      this.parentSource = parentSource;
      this.cacheHolder = cacheHolder;
      this.tree = tree;
      this.keyPrefix = keyPrefix;
      this.depth = depth;
      this.pathSegments = pathSegments;
      this.flags = flags;
   }
}
