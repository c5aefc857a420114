package unnamed;

/**
 * Entries keyed by class. The event pools keep one ObjectPool per class in entries, made on first
 * use from the class's public no-argument constructor. kind 0 is a plain class map (the game's
 * packet handlers) and is never asked for objects.
 */
public final class Pool {
    public final ObjectMap entries = new ObjectMap();
    public final int kind;

    public Pool(int kind) {
        this.kind = kind;
    }

    public ObjectPool get(final Class type) {
        ObjectPool pool = (ObjectPool) this.entries.get(type);
        if (pool == null) {
            pool = new ObjectPool(100) {
                @Override
                public Object newObject() {
                    try {
                        return type.getConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new GameException2("Unable to create new instance: " + type.getName(), e);
                    }
                }
            };
            this.entries.put(type, pool);
        }
        return pool;
    }

    public Object obtain(Class type) {
        return get(type).obtain();
    }

    /** Gives the object back to the pool of its class; an object of a class never obtained is dropped. */
    public void free(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("object cannot be null.");
        }
        ObjectPool pool = (ObjectPool) this.entries.get(object.getClass());
        if (pool != null) {
            pool.free(object);
        }
    }
}
