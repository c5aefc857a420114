// Stand-in for the native pixmap of the GL game toolkit, written in plain Java: the pixels live in
// a direct ByteBuffer, encoded images are decoded with android.graphics.BitmapFactory, and filling,
// pixel access and copying with source-over blending are done here. Colors passed in and out are
// RGBA8888 ints (red in the top byte). Format codes: 1 alpha, 2 luminance-alpha, 3 RGB888,
// 4 RGBA8888, 5 RGB565, 6 RGBA4444.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Gdx2DPixmap {
    public static final int GDX2D_FORMAT_ALPHA = 1;
    public static final int GDX2D_FORMAT_LUMINANCE_ALPHA = 2;
    public static final int GDX2D_FORMAT_RGB888 = 3;
    public static final int GDX2D_FORMAT_RGBA8888 = 4;
    public static final int GDX2D_FORMAT_RGB565 = 5;
    public static final int GDX2D_FORMAT_RGBA4444 = 6;

    public final int width;
    public final int height;
    public final int format;
    public final ByteBuffer pixels;
    // 0 copies pixels as they are, 1 blends them over what is there.
    public int blend = 1;

    public Gdx2DPixmap(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.pixels = ByteBuffer.allocateDirect(width * height * bytesPerPixel(format));
        this.pixels.order(ByteOrder.nativeOrder());
    }

    /**
     * Decodes a PNG, JPEG, BMP or GIF image from len bytes of encoded starting at offset.
     * requestedFormat 0 keeps RGBA8888 for an image with alpha and RGB888 for one without;
     * another code converts to that format.
     */
    public Gdx2DPixmap(byte[] encoded, int offset, int len, int requestedFormat) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPremultiplied = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(encoded, offset, len, options);
        if (bitmap == null) throw new IOException("Couldn't decode the image data");
        int fmt = requestedFormat != 0 ? requestedFormat
                : (bitmap.hasAlpha() ? GDX2D_FORMAT_RGBA8888 : GDX2D_FORMAT_RGB888);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.format = fmt;
        this.pixels = ByteBuffer.allocateDirect(width * height * bytesPerPixel(fmt));
        this.pixels.order(ByteOrder.nativeOrder());
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        bitmap.recycle();
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            // ARGB to RGBA
            store(i, (c << 8) | (c >>> 24));
        }
    }

    public static int bytesPerPixel(int format) {
        switch (format) {
            case GDX2D_FORMAT_ALPHA:
                return 1;
            case GDX2D_FORMAT_LUMINANCE_ALPHA:
            case GDX2D_FORMAT_RGB565:
            case GDX2D_FORMAT_RGBA4444:
                return 2;
            case GDX2D_FORMAT_RGB888:
                return 3;
            case GDX2D_FORMAT_RGBA8888:
                return 4;
            default:
                throw new IllegalArgumentException("Unknown format: " + format);
        }
    }

    public ByteBuffer getPixels() {
        return pixels;
    }

    public void setBlend(int blend) {
        this.blend = blend;
    }

    /** Sets every pixel to the color, without blending. */
    public void fill(int color) {
        for (int i = 0, n = width * height; i < n; i++) store(i, color);
    }

    /** Pixels outside the pixmap are ignored. */
    public void setPixel(int x, int y, int color) {
        if (x < 0 || y < 0 || x >= width || y >= height) return;
        int index = y * width + x;
        store(index, blend == 0 ? color : blend(color, load(index)));
    }

    /** The RGBA8888 color at x, y; 0 outside the pixmap. */
    public int getPixel(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) return 0;
        return load(y * width + x);
    }

    /**
     * Copies the width by height area at srcX, srcY of src to dstX, dstY of this pixmap, blending
     * when blending is on. Parts outside either pixmap are skipped.
     */
    public void drawPixmap(Gdx2DPixmap src, int srcX, int srcY, int dstX, int dstY, int width, int height) {
        for (int y = 0; y < height; y++) {
            int sy = srcY + y;
            int dy = dstY + y;
            if (sy < 0 || dy < 0 || sy >= src.height || dy >= this.height) continue;
            for (int x = 0; x < width; x++) {
                int sx = srcX + x;
                int dx = dstX + x;
                if (sx < 0 || dx < 0 || sx >= src.width || dx >= this.width) continue;
                int color = src.load(sy * src.width + sx);
                int index = dy * this.width + dx;
                store(index, blend == 0 ? color : blend(color, load(index)));
            }
        }
    }

    /** The pixels are the Java heap's to free; this only empties the buffer's view. */
    public void dispose() {
        pixels.limit(0);
    }

    /** Source-over blending of two RGBA8888 colors. */
    public static int blend(int src, int dst) {
        int srcA = src & 0xff;
        if (srcA == 255) return src;
        if (srcA == 0) return dst;
        int srcR = (src >>> 24) & 0xff, srcG = (src >>> 16) & 0xff, srcB = (src >>> 8) & 0xff;
        int dstR = (dst >>> 24) & 0xff, dstG = (dst >>> 16) & 0xff, dstB = (dst >>> 8) & 0xff;
        int dstA = dst & 0xff;
        dstA -= (dstA * srcA) / 255;
        int a = dstA + srcA;
        int r = (dstR * dstA + srcR * srcA) / a;
        int g = (dstG * dstA + srcG * srcA) / a;
        int b = (dstB * dstA + srcB * srcA) / a;
        return (r << 24) | (g << 16) | (b << 8) | a;
    }

    public int load(int index) {
        switch (format) {
            case GDX2D_FORMAT_ALPHA:
                return 0xffffff00 | (pixels.get(index) & 0xff);
            case GDX2D_FORMAT_LUMINANCE_ALPHA: {
                int l = pixels.get(index * 2) & 0xff;
                int a = pixels.get(index * 2 + 1) & 0xff;
                return (l << 24) | (l << 16) | (l << 8) | a;
            }
            case GDX2D_FORMAT_RGB888: {
                int p = index * 3;
                return ((pixels.get(p) & 0xff) << 24) | ((pixels.get(p + 1) & 0xff) << 16)
                        | ((pixels.get(p + 2) & 0xff) << 8) | 0xff;
            }
            case GDX2D_FORMAT_RGBA8888: {
                int p = index * 4;
                return ((pixels.get(p) & 0xff) << 24) | ((pixels.get(p + 1) & 0xff) << 16)
                        | ((pixels.get(p + 2) & 0xff) << 8) | (pixels.get(p + 3) & 0xff);
            }
            case GDX2D_FORMAT_RGB565: {
                int v = pixels.getShort(index * 2) & 0xffff;
                int r = ((v >>> 11) & 0x1f) * 255 / 31;
                int g = ((v >>> 5) & 0x3f) * 255 / 63;
                int b = (v & 0x1f) * 255 / 31;
                return (r << 24) | (g << 16) | (b << 8) | 0xff;
            }
            default: {
                int v = pixels.getShort(index * 2) & 0xffff;
                int r = ((v >>> 12) & 0xf) * 17;
                int g = ((v >>> 8) & 0xf) * 17;
                int b = ((v >>> 4) & 0xf) * 17;
                int a = (v & 0xf) * 17;
                return (r << 24) | (g << 16) | (b << 8) | a;
            }
        }
    }

    public void store(int index, int color) {
        int r = (color >>> 24) & 0xff, g = (color >>> 16) & 0xff, b = (color >>> 8) & 0xff, a = color & 0xff;
        switch (format) {
            case GDX2D_FORMAT_ALPHA:
                pixels.put(index, (byte) a);
                break;
            case GDX2D_FORMAT_LUMINANCE_ALPHA: {
                int l = (int) (0.2126f * r + 0.7152f * g + 0.0722f * b);
                pixels.put(index * 2, (byte) l);
                pixels.put(index * 2 + 1, (byte) a);
                break;
            }
            case GDX2D_FORMAT_RGB888: {
                int p = index * 3;
                pixels.put(p, (byte) r);
                pixels.put(p + 1, (byte) g);
                pixels.put(p + 2, (byte) b);
                break;
            }
            case GDX2D_FORMAT_RGBA8888: {
                int p = index * 4;
                pixels.put(p, (byte) r);
                pixels.put(p + 1, (byte) g);
                pixels.put(p + 2, (byte) b);
                pixels.put(p + 3, (byte) a);
                break;
            }
            case GDX2D_FORMAT_RGB565:
                pixels.putShort(index * 2, (short) (((r >>> 3) << 11) | ((g >>> 2) << 5) | (b >>> 3)));
                break;
            default:
                pixels.putShort(index * 2, (short) (((r >>> 4) << 12) | ((g >>> 4) << 8) | ((b >>> 4) << 4) | (a >>> 4)));
                break;
        }
    }
}
