package unnamed;

/**
 * The empty value: it holds nothing, so getResult throws, listeners are never called and convert
 * hands back the fallback it is given. There is one shared instance.
 */
public final class Absent extends TextUtils {
    public static final Absent INSTANCE = new Absent();

    @Override
    public final Object getResult() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final void addListener(Handler2 listener) {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final Object convert(Object fallback) {
        if (fallback == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        return fallback;
    }

    @Override
    public final boolean equals(Object object) {
        return object == this;
    }

    @Override
    public final int hashCode() {
        return 2040732332;
    }
}
