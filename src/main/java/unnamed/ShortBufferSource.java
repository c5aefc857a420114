/*
 * A disposable source of shorts backed by a ShortBuffer, with bulk puts and position, capacity,
 * flush, reset and release operations.
 */
package unnamed;

import java.nio.ShortBuffer;

public interface ShortBufferSource extends Disposable {
    void flush();

    ShortBuffer getShortBuffer(final boolean direct);

    int getCapacity();

    void release();

    void reset();

    int getPosition();

    void putShorts(final short[] values, final int count);
}
