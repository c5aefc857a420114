// Small stand-in for the desugaring runtime's j$.util.function.Consumer$_CC: the default
// Consumer.andThen for classes that implement java.util.function.Consumer and call it from
// their own andThen (so it cannot call back into andThen).
package j$.util.function;

import java.util.Objects;
import java.util.function.Consumer;

public final class Consumer$_CC {
    private Consumer$_CC() {
    }

    public static <T> Consumer<T> $default$andThen(Consumer<T> first, Consumer<? super T> after) {
        Objects.requireNonNull(after);
        return t -> {
            first.accept(t);
            after.accept(t);
        };
    }
}
