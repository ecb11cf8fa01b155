/*
 * Keeps a single dzn wrapping a default Gson, built once when the class loads. getGson hands out
 * that same object and fromJson forwards to it, so every bridge parses with the same settings.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * One Gson shared by the JavaScript bridges.
 */
public final class JsonUtils {
    private static final dzn GSON = new dzn(new Gson());

    private JsonUtils() {
    }

    public static dzn getGson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    /**
     * Key that GetHashVersion1 appends before hashing. The first commit holds no value for it, so
     * it is empty here.
     */
    public static String getHashKey() {
        return "";
    }
}
