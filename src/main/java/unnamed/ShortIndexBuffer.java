/*
 * Holds 16-bit indices in a native byte buffer from libGDX BufferUtils, with shortView as a short
 * view over the same memory. putShorts fills the view and sets both buffers' limits to the data
 * written. dispose frees the memory, so the buffer must not be used afterwards.
 */
package unnamed;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class ShortIndexBuffer implements ShortBufferSource {
	public final boolean isEmpty;
	public final ByteBuffer byteBuffer;
	public final ShortBuffer shortView;

	public ShortIndexBuffer(int capacity) {
		this.isEmpty = capacity == 0;
		// A capacity of 0 still allocates one short so both buffers exist, while getCapacity and
		// getPosition report 0 for it.
		this.byteBuffer = BufferUtils.newUnsafeByteBuffer((this.isEmpty ? 1 : capacity) * 2);
		this.shortView = this.byteBuffer.asShortBuffer();
		// Flipping leaves both limits at 0, so nothing counts as written until putShorts.
		this.shortView.flip();
		this.byteBuffer.flip();
	}

	@Override
	public final void dispose() {
		BufferUtils.disposeUnsafeByteBuffer(this.byteBuffer);
	}

	@Override
	public final void flush() {
	}

	@Override
	public final ShortBuffer getShortBuffer(boolean writing) {
        return this.shortView;
	}

	@Override
	public final int getCapacity() {
		return this.isEmpty ? 0: this.shortView.capacity();
	}

	@Override
	public final void release() {
	}

	@Override
	public final void reset() {
	}

	@Override
	public final int getPosition() {
		return this.isEmpty ? 0: this.shortView.limit();
	}

	@Override
	public final void putShorts(short[] indices, int size) {
        ShortBuffer shorts = this.shortView;
        shorts.clear();
        // Writing more shorts than the capacity throws BufferOverflowException.
        shorts.put(indices, 0, size);
        shorts.flip();

        Buffer bytes = this.byteBuffer;
        bytes.position(0);
        // The byte limit is two bytes per short; for example, 6 indices give 12 bytes.
        bytes.limit(size << 1);
	}
}
