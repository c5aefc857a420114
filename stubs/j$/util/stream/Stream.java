// Small stand-in for the desugaring runtime's j$.util.stream.Stream: wraps a
// java.util.stream.Stream and hands each call on to it, with only the operations the files
// call. Intermediate operations return a new wrapper, so chains and a stored Stream both work.
package j$.util.stream;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Collector;

public final class Stream<T> {
    private final java.util.stream.Stream<T> stream;

    public Stream(java.util.stream.Stream<T> stream) {
        this.stream = stream;
    }

    public Stream<T> filter(Predicate<? super T> predicate) {
        return new Stream<>(stream.filter(predicate));
    }

    public <R> Stream<R> map(Function<? super T, ? extends R> mapper) {
        return new Stream<>(stream.map(mapper));
    }

    /** Natural order: the elements must be Comparable. */
    public Stream<T> sorted() {
        return new Stream<>(stream.sorted());
    }

    public void forEach(Consumer<? super T> action) {
        stream.forEach(action);
    }

    public boolean allMatch(Predicate<? super T> predicate) {
        return stream.allMatch(predicate);
    }

    public boolean noneMatch(Predicate<? super T> predicate) {
        return stream.noneMatch(predicate);
    }

    public Optional<T> findAny() {
        return stream.findAny();
    }

    public <R, A> R collect(Collector<? super T, A, R> collector) {
        return stream.collect(collector);
    }

    public <A> A[] toArray(IntFunction<A[]> generator) {
        return stream.toArray(generator);
    }
}
