/*
 * Given a ContextStringLoader, such as RemoteControlService, loads its glp of strings with the
 * stored context and applies b(grf.c()). It then subscribes with three callbacks: each string goes
 * to presenter.sendEvent, errors go to inj.b, and the third goes to NoOpAction3. The returned
 * subscription is the one the presenter keeps.
 */
package unnamed;

import android.content.Context;

/**
 * Subscribes to the commands of a remote control service and forwards them to the presenter.
 */
final class RemoteStartFunction implements se {
    
    private final RemoteControlPresenter presenter;
    private final Context context;
    
    @Override
    public final Object a(Object o) {
        final RemoteControlPresenter p = presenter;
        final Context ctx = context;
        return ((ContextStringLoader) o).loadValue(ctx).b(grf.c()).a(event -> p.sendEvent(event), inj::b, NoOpAction3.INSTANCE);
    }
    
    RemoteStartFunction(RemoteControlPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }
}
