package unnamed;

import com.annimon.stream.Collector;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Lightweight-Stream-API's com.annimon.stream.Stream under its obfuscated name and
 * members; every call is handed to a com.annimon.stream.Stream. Field a is the stream's iterator,
 * as in the obfuscated class.
 */
public final class sb<T> {
    private final Stream<T> stream;
    public final Iterator<? extends T> a;

    private sb(Stream<T> stream) {
        this.stream = stream;
        this.a = stream.iterator();
    }

    static <T> sb<T> wrap(Stream<T> stream) {
        return new sb<>(stream);
    }

    /** of(iterable) */
    public static <T> sb<T> a(Iterable<? extends T> iterable) {
        return wrap(Stream.<T>of(iterable));
    }

    /** of(map) */
    public static <K, V> sb<Map.Entry<K, V>> a(Map<K, V> map) {
        return wrap(Stream.of(map));
    }

    /** of(array) */
    public static <T> sb<T> a(T[] array) {
        return wrap(Stream.of(array));
    }

    /** filter(predicate) */
    public sb<T> a(Predicate<? super T> predicate) {
        return wrap(stream.filter(predicate));
    }

    /** map(mapper) */
    public <R> sb<R> a(Function<? super T, ? extends R> mapper) {
        return wrap(stream.map(mapper));
    }

    /** peek(action) */
    public sb<T> a(Consumer<? super T> action) {
        return wrap(stream.peek(action));
    }

    /** collect(collector) */
    public <R, A> R a(Collector<? super T, A, R> collector) {
        return stream.collect(collector);
    }

    /** flatMap(mapper) */
    public <R> sb<R> b(Function<? super T, ? extends sb<? extends R>> mapper) {
        return wrap(stream.flatMap(t -> {
            sb<? extends R> inner = mapper.apply(t);
            return inner.stream;
        }));
    }

    /** forEach(action) */
    public void b(Consumer<? super T> action) {
        stream.forEach(action);
    }

    /** toList() */
    public List<T> b() {
        return stream.toList();
    }

    /** findFirst() */
    public sa<T> c() {
        return sa.b(stream.findFirst().orElse(null));
    }
}
