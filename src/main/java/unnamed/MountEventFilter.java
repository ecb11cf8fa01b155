package unnamed;

import io.reactivex.functions.Function;

/**
 * Storage events as the gSTB object receives them; the subscriber picks mount (3) and unmount (4).
 */
final class MountEventFilter implements Function<OperationResult, OperationResult> {
    static final MountEventFilter INSTANCE = new MountEventFilter();

    private MountEventFilter() {
    }

    @Override
    public OperationResult apply(OperationResult event) {
        return event;
    }
}
