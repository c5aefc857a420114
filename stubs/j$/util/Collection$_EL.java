// Small stand-in for the desugaring runtime's j$.util.Collection$_EL (the default methods of
// Collection): hands each call on to the JDK's Collection.
package j$.util;

import j$.util.stream.Stream;

import java.util.Collection;
import java.util.function.Predicate;

public final class Collection$_EL {
    private Collection$_EL() {
    }

    public static <T> Stream<T> stream(Collection<T> collection) {
        return new Stream<>(collection.stream());
    }

    public static <T> boolean removeIf(Collection<T> collection, Predicate<? super T> filter) {
        return collection.removeIf(filter);
    }
}
