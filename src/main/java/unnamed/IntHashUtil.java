package unnamed;

public abstract class IntHashUtil {

    /** Boxes the value, so that it can be hashed among other objects. */
    public static Integer toKey(int value) {
        return Integer.valueOf(value);
    }
}
