// Stand-in for the buffer helpers of the GL game toolkit, written in plain Java (the library makes
// these buffers in its native code, which this program doesn't load): the members the files use,
// under the library's names. Buffers are direct and in native byte order, as GL needs, and the
// Java heap frees them once they are dropped.
package com.badlogic.gdx.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public final class BufferUtils {
    /** The buffers made by newUnsafeByteBuffer and not yet given back. */
    public static final ArrayList<ByteBuffer> unsafeBuffers = new ArrayList<>();

    /** A new direct buffer of the given size in bytes, in native byte order. */
    public static ByteBuffer newUnsafeByteBuffer(int numBytes) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(numBytes);
        buffer.order(ByteOrder.nativeOrder());
        synchronized (unsafeBuffers) {
            unsafeBuffers.add(buffer);
        }
        return buffer;
    }

    /** Gives back a buffer made by newUnsafeByteBuffer; one it did not make is an error. */
    public static void disposeUnsafeByteBuffer(ByteBuffer buffer) {
        boolean removed;
        synchronized (unsafeBuffers) {
            removed = unsafeBuffers.remove(buffer);
        }
        if (!removed) throw new IllegalArgumentException("buffer not made by newUnsafeByteBuffer, or already given back");
    }

    /**
     * Copies the first numFloats floats of src to the start of dst, which must be a byte or float
     * buffer. dst's position is left at 0 and its limit at the end of the copied data.
     */
    public static void copy(float[] src, Buffer dst, int numFloats) {
        FloatBuffer floats;
        if (dst instanceof ByteBuffer) {
            ByteBuffer bytes = (ByteBuffer) dst;
            bytes.position(0);
            bytes.limit(numFloats << 2);
            floats = bytes.asFloatBuffer();
        } else if (dst instanceof FloatBuffer) {
            floats = (FloatBuffer) dst;
        } else {
            throw new IllegalArgumentException("Can't copy to a " + dst.getClass().getName());
        }
        floats.clear();
        floats.put(src, 0, numFloats);
        if (dst instanceof ByteBuffer) {
            dst.position(0);
            dst.limit(numFloats << 2);
        } else {
            dst.position(0);
            dst.limit(numFloats);
        }
    }
}
