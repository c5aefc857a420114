package unnamed;

/**
 * One queued input event, taken from the input's pool and filled by ProfileInstallReporter.enqueue:
 * action is the event type, methodId the x or key code, depth the y or character, threadId the
 * pointer, flags the mouse button, and timestamp the event time in nanoseconds.
 */
public final class ProfileSample {
    public long timestamp;
    public int action;
    public int methodId;
    public int depth;
    public int threadId;
    public int flags;
}
