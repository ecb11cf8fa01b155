/*
 * When a is called, it creates this session's ListenerState with the next counter value and the
 * session address. It starts the UDP command listener through a glf built from
 * MulticastLockStarter in BUFFER mode, whose three callbacks forward to the same glq r. It then
 * runs a MulticastResponder on grf.b().a() and gives it the resulting subscription to end when
 * discovery stops.
 */
package unnamed;

import android.content.Context;

/**
 * Starts the command listener and the discovery responder of a session.
 */
final class SessionStarter implements glr {
    
    private final RemoteControlSession session;
    private final Context context;
    
    @Override
    public final void a(glq r) {
        final RemoteControlSession s = session;
        final Context ctx = context;
        s.listener = new ListenerState(s.host, s.sessionCounter.getAndIncrement());
        // The address must be set here, before MulticastLockStarter and UdpCommandListener run,
        // because both read it.
        s.listener.address = s.address;
        new StringBuilder("RC HANDLER ").append(s.port).append(": Staring listening on ").append(s.address).append(" at ").append(s.socket);
        final ListenerState li = s.listener;
        final MulticastLockStarter l = new MulticastLockStarter(li, ctx);
        final gmc dis = glf.a(l, gld.BUFFER).a(r::a, r::a, r::J_);
        grf.b().a().a(new MulticastResponder(s, r, dis));
    }
    
    SessionStarter(RemoteControlSession session, Context context) {
        this.session = session;
        this.context = context;
    }
}
