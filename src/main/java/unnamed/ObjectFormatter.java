package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Writes an object as its class name and its instance fields, e.g. {@code MediaItem{type=1,
 * name=eng}}, for toString.
 */
public final class ObjectFormatter {

    public String format(Object object) {
        StringBuilder out = new StringBuilder(object.getClass().getSimpleName()).append('{');
        String separator = "";
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(object);
                } catch (IllegalAccessException e) {
                    value = "?";
                }
                if (value instanceof String[]) {
                    value = java.util.Arrays.toString((String[]) value);
                }
                out.append(separator).append(field.getName()).append('=').append(value);
                separator = ", ";
            }
        }
        return out.append('}').toString();
    }
}
