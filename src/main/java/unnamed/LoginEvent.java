/*
 * An analytics event named "login" holding the login method and whether it succeeded, each set by
 * a setter that returns this for chaining.
 */
package unnamed;

public class LoginEvent extends AnalyticsEvent<LoginEvent> {

    static final String EVENT_NAME = "login";

    /**
     * The user's chosen login method.
     */
    static final String KEY_METHOD = "method";

    /**
     * Whether the login was successful.
     */
    static final String KEY_SUCCESS = "success";

    public LoginEvent setMethod(String method){
        attributes.put(KEY_METHOD, method);
        return this;
    }

    public LoginEvent setSuccess(boolean success) {
        // Stored as the string "true" or "false".
        attributes.put(KEY_SUCCESS, Boolean.toString(success));
        return this;
    }

    @Override
    String getEventName() {
        return EVENT_NAME;
    }
}
