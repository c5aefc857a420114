/*
 * Loads one packaged asset and hands work to a supplied executor. The constructor picks a key
 * table from the running Android API level, and that key stays fixed for the object's life.
 * openAssetStream opens an asset through its file descriptor and reports compressed assets to the
 * error handler. postMessage wraps a code and a payload in a DeferredCall bound to this loader and
 * queues it, so the executor decides the thread and the order.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final String path;
    public final File file;
    public final byte[] key;
    public Chunk[] chunks;
    public byte[] buffer;
    public boolean loaded = false;

    public final Executor executor;
    public final ErrorHandler errorHandler;

    public AssetFileLoader(AssetManager assets, Executor executor, ErrorHandler errorHandler, String path, File file) {
        this.executor = executor;
        this.errorHandler = errorHandler;
        this.path = path;
        this.file = file;
        byte[] key = null;
        // Only API levels 24 through 33 map to a table, and neighbouring levels share one. For
        // example, 29 selects the same table as 28. Any other level leaves key null, so code that
        // reads key must handle null.
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 33) {
            switch (Build.VERSION.SDK_INT) {
                case 33:
                case 32:
                case 31:
                    key = KeyTable.FOR_API_31;
                    break;
                case 30:
                case 29:
                case 28:
                    key = KeyTable.FOR_API_28;
                    break;
                case 27:
                    key = KeyTable.FOR_API_27;
                    break;
                case 26:
                    key = KeyTable.FOR_API_26;
                    break;
                case 25:
                case 24:
                    key = KeyTable.FOR_API_24;
                    break;
                default:
            }
        }
        this.key = key;
    }

    /**
     * Returns null instead of throwing when the asset is missing or cannot be opened as a
     * descriptor, so callers must check for null. Other IOExceptions still propagate.
     */
    public FileInputStream openAssetStream(AssetManager assets, String path) throws IOException {
        try {
            return assets.openFd(path).createInputStream();
        } catch (FileNotFoundException exception) {
            String message = exception.getMessage();
            // openFd works only on assets stored uncompressed. A failure whose message mentions
            // compression is sent to the error handler, and any other not-found failure returns
            // null silently.
            if (message != null && message.contains("compressed")) {
                errorHandler.onCompressedAsset();
            }

            return null;
        }
    }

    /**
     * The DeferredCall captures this loader, so the queued task can reach the loader's fields when
     * it runs.
     */
    public void postMessage(int what, Serializable what1) {
        executor.execute(new DeferredCall(this, what, what1));
    }
}
