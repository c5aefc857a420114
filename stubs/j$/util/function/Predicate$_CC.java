// Small stand-in for the desugaring runtime's j$.util.function.Predicate$_CC: the default
// Predicate.and, or and negate for classes that implement java.util.function.Predicate and
// call them from their own and, or and negate (so these cannot call back into them).
package j$.util.function;

import java.util.Objects;
import java.util.function.Predicate;

public final class Predicate$_CC {
    private Predicate$_CC() {
    }

    public static <T> Predicate<T> $default$and(Predicate<T> first, Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return t -> first.test(t) && other.test(t);
    }

    public static <T> Predicate<T> $default$or(Predicate<T> first, Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return t -> first.test(t) || other.test(t);
    }

    public static <T> Predicate<T> $default$negate(Predicate<T> predicate) {
        return t -> !predicate.test(t);
    }
}
