package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stands in for Gson's com.google.gson.reflect.TypeToken under its obfuscated name: create it as
 * an anonymous subclass, {@code new ebi<List<Integer>>() {}}; field b is getType(). The type is
 * taken from the subclass's type argument and handed to TypeToken.get.
 */
public abstract class ebi<T> {
    public final Type b;

    protected ebi() {
        // Without a type argument, this cast throws ClassCastException, where Gson's TypeToken
        // throws a plain RuntimeException.
        Type superclass = getClass().getGenericSuperclass();
        this.b = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }
}
