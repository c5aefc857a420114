/*
 * Hands out a new, incomplete CompletableFuture on each call to create.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public abstract class FutureFactory {
    public static CompletableFuture create() {
        return new CompletableFuture();
    }
}
