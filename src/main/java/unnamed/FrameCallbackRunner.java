/*
 * Adapts a Runnable to Choreographer.FrameCallback, running it on each doFrame and ignoring the
 * frame timestamp.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final Runnable action;

    public FrameCallbackRunner(Runnable action) {
        this.action = action;
    }

    @Override
    public final void doFrame(long frameTime) {
        this.action.run();
    }
}
