/*
 * toString serializes the instance with a new Gson on each call. Since there are no fields, the
 * result is "{}".
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The focused input element as the page reads it (JSON); the app tracks no focused element, so
 * the object has no fields.
 */
public final class UiElementInfo {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
