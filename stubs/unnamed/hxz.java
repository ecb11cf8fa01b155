package unnamed;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.support.contentdirectory.callback.Browse;
import org.jupnp.support.model.DIDLContent;

/**
 * Stands in for Cling's ContentDirectory Browse callback under its obfuscated name, over org.jupnp's
 * Browse. Replies come as a(invocation, content), a(status) and a(failure message); the same replies
 * also come under the names the media-server browser overrides: onReceived, onStatusChanged,
 * onFailure.
 */
public abstract class hxz extends Browse {
    protected hxz(hun service, String containerId, hya flag) {
        super(service.service, containerId, flag.flag);
    }

    @Override
    public final void received(ActionInvocation<?> invocation, DIDLContent content) {
        ActionCall call = new ActionCall(invocation);
        BrowseContent result = new BrowseContent(content);
        a(call, result);
        onReceived(call, result);
    }

    @Override
    public final void updateStatus(Status status) {
        a(new a(status));
        onStatusChanged(status);
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        a(defaultMsg);
        onFailure(defaultMsg);
    }

    /**
     * These reply hooks have empty bodies here, so a subclass may override only some of them; in
     * Cling's Browse, received, updateStatus and failure are abstract.
     */
    public void a(hqy invocation, hyd result) {
    }

    public void a(a status) {
    }

    public void a(String reason) {
    }

    public void onReceived(ActionCall invocation, BrowseContent content) {
    }

    public void onStatusChanged(Status status) {
    }

    public void onFailure(String error) {
    }

    /**
     * Browse status under its obfuscated name.
     */
    public static final class a {
        public final Status status;

        a(Status status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return String.valueOf(status);
        }
    }
}
