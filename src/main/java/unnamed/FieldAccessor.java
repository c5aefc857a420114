/*
 * Wraps a reflective Field so that reads and writes report failures as WrappedException, with the
 * field name or declaring class in the message, instead of the raw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldAccessor {

    public final Field field;

    public FieldAccessor(Field field) {
        this.field = field;
    }

    public final Object get(Object obj) throws WrappedException {
        try {
            return field.get(obj);
        } catch (IllegalArgumentException e) {
            throw new WrappedException("Object is not an instance of " + field.getDeclaringClass(), e);
        } catch (IllegalAccessException e) {
            throw new WrappedException("Illegal access to field: " + field.getName(), e);
        }
    }

    public final void set(Object obj, Object value) {
        try {
            try {
                field.set(obj, value);
            } catch (IllegalArgumentException e) {
                throw new WrappedException("Argument not valid for field: " + field.getName(), e);
            } catch (IllegalAccessException e) {
                throw new WrappedException("Illegal access to field: " + field.getName(), e);
            }
        } catch (Throwable e1) {
            // The outer catch hands whatever was thrown, including the WrappedException just
            // built, to rethrow, so it leaves unchanged without a throws clause.
            throw rethrow(e1);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast is erased at runtime, so t itself is thrown; the RuntimeException return type
        // only lets callers write throw rethrow(...).
        throw (T) t;
    }

}
