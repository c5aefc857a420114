/*
 * Untyped two-slot holder whose toString prints "first=second", with a null slot shown as "null".
 */
package unnamed;

public class Pair {
    public Object first;
    public Object second;

    @Override
    public String toString() {
        return first + "=" + second;
    }
}
