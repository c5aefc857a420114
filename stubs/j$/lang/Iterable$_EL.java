// Small stand-in for the desugaring runtime's j$.lang.Iterable$_EL (the default methods of
// Iterable): hands each call on to the JDK's Iterable.
package j$.lang;

import java.util.function.Consumer;

public final class Iterable$_EL {
    private Iterable$_EL() {
    }

    public static <T> void forEach(Iterable<T> iterable, Consumer<? super T> action) {
        iterable.forEach(action);
    }
}
