/*
 * Handles the result of one ContentDirectory browse while a path is walked one part at a time. At
 * the last path part it converts the result's containers and items into entries, passes each to
 * the emitter and then calls J_. At an earlier part it keeps only the child named by the next part
 * and hands it to ChildRangeMapper with the next index. A failure reason reaches the emitter as a
 * RuntimeException.
 */
package unnamed;

final class BrowseCallback extends hxz {
    final UpnpContentResolver resolver;
    final glq emitter;
    final int index;
    final String[] pathParts;
    final int matchFlags;
    final hun service;

    BrowseCallback(UpnpContentResolver resolver, hun browseService, String containerId, hya browseFlag, glq emitter, int index, String[] pathParts, int flags, hun service) {
        super(browseService, containerId, browseFlag);
        this.resolver = resolver;
        this.emitter = emitter;
        this.index = index;
        this.pathParts = pathParts;
        this.matchFlags = flags;
        this.service = service;
    }

    @Override
    public final void a(hqy invocation, hyd result) {
        new StringBuilder("received: ").append(invocation).append(", ").append(result);
        // Example: for the path {Server, Music, Rock} the last index is 2. At index 0, children
        // titled Music go on with index 1, and entries are emitted only at index 2.
        if (index == pathParts.length - 1) {
            // flag 2 emits containers, flag 1 emits items
            if ((matchFlags & 2) == 2) {
                sb.a(result.b()).a(new CacheStoreWriter(this, pathParts, index)).a((se<hzf, MediaContainerEntry>) (hzf c) -> UpnpContentResolver.toContainerEntry(c)).b((sd<MediaContainerEntry>) emitter::a);
            }
            if ((matchFlags & 1) == 1) {
                sb.a(result.a()).a(new KeyedChildPutConsumer(this, pathParts, index)).a((se<hyp, MediaItemEntry>) (hyp c) -> UpnpContentResolver.toItemEntry(c)).b((sd<MediaItemEntry>) emitter::a);
            }
            emitter.J_();
            return;
        }
        int nextContentNumber = index + 1;
        final String nextName = pathParts[nextContentNumber];
        // Children are matched by c(), the value toItemEntry uses as the title, and only among
        // result.a().
        glp.a(result.a()).a(new ChildPutConsumer(this, pathParts, nextContentNumber)).a((gms<hyp>) (hyp i) -> i.c().equals(nextName)).a(new ChildRangeMapper(this, service, pathParts, nextContentNumber, matchFlags)).a(emitter::a, emitter::a, emitter::J_);
    }

    @Override
    public final void a(hxz.a status) {
        inj.a("UPnP status: " + status, new Object[0]);
    }

    @Override
    public final void a(String reason) {
        emitter.a(new RuntimeException(reason));
    }
}
