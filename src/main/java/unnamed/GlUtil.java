/*
 * Static helpers that clear the GL screen to a given color, set the scissor box, and test single
 * bits or bit pairs in an integer flag word.
 */
package unnamed;

import android.opengl.GLES20;

public abstract class GlUtil {
    public static void clearScreen(Color c) {
        float red = c.red;
        float green = c.green;
        float blue = c.blue;
        float alpha = c.alpha;
        GLES20.glClearColor(red, green, blue, alpha);
        // 16384 is GLES20.GL_COLOR_BUFFER_BIT, so only the color buffer is cleared and the depth
        // and stencil buffers keep their contents.
        GLES20.glClear(16384);
    }

    public static void setScissor(int x, int y, int width, int height) {
        ClientSettings display = PixmapLoader.settings;
        int i = display.width;
        int j = display.height;
        GLES20.glScissor(x, y, width, height);
    }

    public static final boolean hasNoBit8(int flags) {
        return (flags & 8) == 0;
    }

    public static final boolean hasNoBits2And4(int flags) {
        // True only when both bits are clear: flags 6 has both set and flags 2 has one set, so
        // both give false, while flags 9 gives true.
        return (flags & 2) == 0 && (flags & 4) == 0;
    }

    // The name some callers use for hasNoBit8.
    public static final boolean isFlag8Clear(int flags) {
        return hasNoBit8(flags);
    }

    // The name some callers use for hasNoBits2And4.
    public static final boolean isFlag2And4Clear(int flags) {
        return hasNoBits2And4(flags);
    }
}
