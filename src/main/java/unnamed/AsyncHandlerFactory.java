package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes Handlers whose messages are not held back by synchronization barriers (API 28 and up).
 */
public final class AsyncHandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
