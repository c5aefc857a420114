/*
 * Creates a String array of the requested length, for APIs that take an array generator; a
 * negative length throws NegativeArraySizeException.
 */
package unnamed;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction<String[]> {
    @Override
    public String[] apply(int value) {
        return new String[value];
    }
}
