// Small stand-in for the desugaring runtime's j$.util.Iterator$_EL (the default methods of
// Iterator): hands each call on to the JDK's Iterator.
package j$.util;

import java.util.Iterator;
import java.util.function.Consumer;

public final class Iterator$_EL {
    private Iterator$_EL() {
    }

    public static <T> void forEachRemaining(Iterator<T> iterator, Consumer<? super T> action) {
        iterator.forEachRemaining(action);
    }
}
