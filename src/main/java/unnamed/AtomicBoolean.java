package unnamed;

/**
 * A flag of the game's config that the connection-lost dialogs clear when they close (see
 * ClearSupplier). Files that import java.util.concurrent.atomic.AtomicBoolean still get that one.
 */
public final class AtomicBoolean {
    public volatile boolean value;

    public final void clear() {
        this.value = false;
    }
}
