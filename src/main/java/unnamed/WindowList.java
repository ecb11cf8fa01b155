/*
 * Only the list is serialized, so the JSON is a bare array such as [1,3], not an object that wraps
 * it.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the open web windows, as the page reads them (a JSON array).
 */
public final class WindowList {
    public final List<Integer> list = new ArrayList<>();

    @Override
    public String toString() {
        return new Gson().toJson(list);
    }
}
