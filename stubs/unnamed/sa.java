package unnamed;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.Supplier;

/**
 * Stands in for Lightweight-Stream-API's com.annimon.stream.Optional under its obfuscated name and
 * members; every call is handed to a com.annimon.stream.Optional. Field a is the value (null when
 * empty), as in the obfuscated class.
 */
public final class sa<T> {
    final T a;

    /**
     * sa overrides neither equals nor hashCode, so two holders of equal values are unequal, unlike
     * the library's Optional, which compares their values.
     */
    private sa(T value) {
        a = value;
    }

    private static <T> sa<T> wrap(Optional<T> optional) {
        return new sa<>(optional.orElse(null));
    }

    private Optional<T> optional() {
        return Optional.ofNullable(a);
    }

    /** empty() */
    public static <T> sa<T> a() {
        return wrap(Optional.<T>empty());
    }

    /** of(value) */
    public static <T> sa<T> a(T value) {
        return wrap(Optional.of(value));
    }

    /** ofNullable(value) */
    public static <T> sa<T> b(T value) {
        return wrap(Optional.ofNullable(value));
    }

    /** get() */
    public T b() {
        return optional().get();
    }

    /** isPresent() */
    public boolean c() {
        return optional().isPresent();
    }

    /** orElse(other) */
    public T c(T other) {
        return optional().orElse(other);
    }

    /** stream() */
    public sb<T> d() {
        return sb.wrap(optional().stream());
    }

    /** map(mapper) */
    public <R> sa<R> a(Function<? super T, ? extends R> mapper) {
        return wrap(optional().map(mapper));
    }

    /** filter(predicate) */
    public sa<T> a(Predicate<? super T> predicate) {
        return wrap(optional().filter(predicate));
    }

    /** ifPresent(consumer) */
    public void a(Consumer<? super T> consumer) {
        optional().ifPresent(consumer);
    }

    /** ifPresentOrElse(consumer, emptyAction) */
    public void a(Consumer<? super T> consumer, Runnable emptyAction) {
        optional().ifPresentOrElse(consumer, emptyAction);
    }

    /** orElseGet(supplier) */
    public T a(Supplier<? extends T> other) {
        return optional().orElseGet(other);
    }
}
