package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Makes the futures that connection code completes later.
 */
public final class ConcurrentHolder {
    /**
     * A new, not yet completed future.
     */
    public static <T> CompletableFuture<T> create() {
        return new CompletableFuture<>();
    }
}
