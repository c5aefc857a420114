package unnamed;

import android.view.Choreographer;

/**
 * Runs a runnable as a Choreographer frame callback; the frame time is not used.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
