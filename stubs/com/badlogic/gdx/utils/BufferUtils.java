// Stand-in for the buffer helpers of the GL game toolkit, written in plain Java: the files call
// members the published library lacks (a, d, e, h), so this holds only those. Buffers are direct
// and in native byte order, as GL needs, and the Java heap frees them once they are dropped.
package com.badlogic.gdx.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public final class BufferUtils {
    /** The buffers made by h and not yet given back through e. */
    public static final ArrayList<ByteBuffer> a = new ArrayList<>();

    /** A new direct buffer of the given size in bytes, in native byte order. */
    public static ByteBuffer h(int numBytes) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(numBytes);
        buffer.order(ByteOrder.nativeOrder());
        synchronized (a) {
            a.add(buffer);
        }
        return buffer;
    }

    /** Gives back a buffer made by h; one it did not make is an error. */
    public static void e(ByteBuffer buffer) {
        boolean removed;
        synchronized (a) {
            removed = a.remove(buffer);
        }
        if (!removed) throw new IllegalArgumentException("buffer not made by h, or already given back");
    }

    /**
     * Copies the first numFloats floats of src to the start of dst, which must be a byte or float
     * buffer. dst's position is left at 0 and its limit at the end of the copied data.
     */
    public static void d(float[] src, Buffer dst, int numFloats) {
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
