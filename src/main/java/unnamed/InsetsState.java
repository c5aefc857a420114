package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A SceneController's state: one value that may be read and replaced from any thread. A new state
 * holds nothing.
 */
public final class InsetsState extends AtomicReference<Object> {
}
