package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The messages received and not yet read. Once closed is set and the queue runs empty, the reader
 * reports the end of the stream once, which clears eofPending.
 */
public final class PacketQueue {
    public final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>();
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicBoolean eofPending = new AtomicBoolean(true);
}
