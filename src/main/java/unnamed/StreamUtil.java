package unnamed;

import java.io.Closeable;

/**
 * Stream helpers, and the base of the input adapters: every input callback does nothing and
 * reports the event unhandled until a subclass overrides it.
 */
public class StreamUtil {

    /** Closes the stream if there is one; a failure to close is ignored. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /** Same as closeQuietly: used in finally blocks, where a close failure must not hide the result. */
    public static void close(Closeable c) {
        closeQuietly(c);
    }

    /** A key went down; 4 is the back key. */
    public boolean handleBack(int keyCode) {
        return false;
    }

    /** The touch sequence was taken away from this input. */
    public void cancel() {
    }

    public boolean onPointerDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean onPointerMove(int x, int y, int pointer) {
        return false;
    }

    /** A pointer went up. */
    public boolean onPointerEvent(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /** A key came up. */
    public boolean keyUp(int keyCode) {
        return false;
    }

    /** A character was typed, from the keyboard or the input method. */
    public boolean keyTyped(char character) {
        return false;
    }
}
