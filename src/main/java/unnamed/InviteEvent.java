/*
 * An analytics event named "invite" whose only predefined attribute is the method, set through a
 * chainable setter.
 */
package unnamed;

public class InviteEvent extends AnalyticsEvent<InviteEvent> {

    static final String EVENT_NAME = "invite";

    static final String KEY_METHOD = "method";

    public InviteEvent setMethod(String method) {
        attributes.put(KEY_METHOD, method);
        return this;
    }

    @Override
    String getEventName() {
        return EVENT_NAME;
    }

}
