package unnamed;

import java.util.HashMap;

/**
 * Builds actions from one pool per action class. An action obtained here keeps its pool and goes
 * back to it when it is taken off its actor.
 */
public final class ActionFactory {
    public static final HashMap<Class, ObjectPool> pools = new HashMap<>();

    /**
     * The pool for type, made on first use; it creates its objects with the public no-argument
     * constructor.
     */
    public static ObjectPool poolOf(final Class type) {
        ObjectPool pool = pools.get(type);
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
            pools.put(type, pool);
        }
        return pool;
    }

    public static <T> T obtain(Class<T> type) {
        ObjectPool pool = poolOf(type);
        Object object = pool.obtain();
        if (object instanceof BaseAction) {
            ((BaseAction) object).pool = pool;
        }
        return (T) object;
    }

    /**
     * Runs action after delay seconds.
     */
    public static DelayedTrigger delay(float delay, BaseAction action) {
        DelayedTrigger trigger = obtain(DelayedTrigger.class);
        trigger.delay = delay;
        trigger.child = action;
        return trigger;
    }

    public static RunOnceAction run(Runnable runnable) {
        RunOnceAction action = obtain(RunOnceAction.class);
        action.runnable = runnable;
        return action;
    }

    public static <T extends Tween> T withDuration(float duration, T action) {
        action.duration = duration;
        return action;
    }
}
