/*
 * The public fields are serialized by a new Gson on each toString, for example
 * {"url":"…","visible":true}. A null url is left out.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * A web window as the window manager object describes it to the page (JSON): its URL and whether it
 * is shown.
 */
public final class WindowAttributes {
    public String url;
    public boolean visible;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
