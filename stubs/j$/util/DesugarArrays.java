// Small stand-in for the desugaring runtime's j$.util.DesugarArrays: hands each call on to
// java.util.Arrays.
package j$.util;

import j$.util.stream.Stream;

import java.util.Arrays;

public final class DesugarArrays {
    private DesugarArrays() {
    }

    public static <T> Stream<T> stream(T[] array) {
        return new Stream<>(Arrays.stream(array));
    }
}
