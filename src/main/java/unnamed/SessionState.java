/*
 * Session state with a title, name, mode, counters, an active flag and extra parameters. Its
 * default methods let JsStbApi's CAS settings write into these generic setters.
 */
package unnamed;

import java.util.HashMap;

public interface SessionState {

    void reset();

    void setTitle(String str);

    void setMode(int i);

    HashMap<String, String> getExtras();

    void setName(String str);

    void setCount(int i);

    void setIndex(int i);

    void setTotal(int i);

    void setActive(boolean z);

    // The CAS names JsStbApi uses for the members above.

    default void setCasType(int type) {
        setMode(type);
    }

    /**
     * Server address, port and company name go to title, count and name, the three fields
     * SessionStateImpl.reset clears.
     */
    default void setServerAddress(String address) {
        setTitle(address);
    }

    default void setServerPort(int port) {
        setCount(port);
    }

    default void setCompanyName(String company) {
        setName(company);
    }

    default void setOperatorId(int operatorId) {
        setIndex(operatorId);
    }

    default void setErrorLevel(int errorLevel) {
        setTotal(errorLevel);
    }

    default void setDescrambling(boolean on) {
        setActive(on);
    }

    default HashMap<String, String> getAdditionalParams() {
        return getExtras();
    }
}
