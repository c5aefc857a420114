/*
 * Wraps a fixed value that is ready at once: every read returns it, and each listener is called
 * immediately with it.
 */
package unnamed;

public final class ConstantValue extends TextUtils {
    public final Object value;

    public ConstantValue (Object value) {
        this.value = value;
    }

    @Override
    public final Object getResult () {
        return value;
    }

    @Override
    public final boolean equals (Object object) {
        if (!(object instanceof ConstantValue)) return false;
        ConstantValue other = (ConstantValue)object;
        return value.equals(other.value);
    }

    @Override
    public final void addListener (Handler2 listener) {
        listener.accept(value);
    }

    @Override
    public final int hashCode () {
        // Equal values give equal hashes, which keeps hashCode consistent with equals.
        return value.hashCode() + 1502476572;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final Object convert(Object value) {
        // The argument is ignored and the held value is returned.
        return this.value;
    }
}
