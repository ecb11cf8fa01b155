package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Stands in for Gson's com.google.gson.Gson under its obfuscated name: b = toJson, a = fromJson
 * (a JsonSyntaxException comes out as dzz). The code calls the real names on it too. Every call is
 * handed to a com.google.gson.Gson.
 */
public final class dzn {
    private final Gson gson;

    public dzn(Gson gson) {
        this.gson = gson;
    }

    /** toJson(Object) */
    public String b(Object src) {
        return gson.toJson(src);
    }

    /** fromJson(String, Class) */
    public <T> T a(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            throw new dzz(e);
        }
    }

    /** fromJson(String, Type) */
    public <T> T a(String json, Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            throw new dzz(e);
        }
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
