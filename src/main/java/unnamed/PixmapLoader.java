/*
 * Holds shared static service references and loads a pixmap from a compressed asset.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.zip.InflaterInputStream;

import net.limbeo.client.android.AndroidLauncher;

public abstract class PixmapLoader {
	public static AndroidLauncher launcher;
	public static ClientSettings settings;
	public static ResourceHelper renderer;
	public static KeyboardCallback displayManager;
	public static Localizer audioService;
	public static PacketReader primaryCache;
	public static PacketReader secondaryCache;

	// Reads a deflated stream of width, height, format and then the raw pixel bytes.
	public static Image loadPixmap(AssetFile file) {
		DataInputStream input = null;

		Image pixmap;
		try {
			input = new DataInputStream(new InflaterInputStream(new BufferedInputStream(file.read())));
			pixmap = new Image(input.readInt(), input.readInt(), MathUtil.toPixmapFormatCode(input.readInt()));
			ByteBuffer pixels = pixmap.getPixels();
			pixels.position(0);
			pixels.limit(pixels.capacity());
			byte[] buffer = UiFactory.BUFFER;
			// The shared UiFactory.BUFFER is locked while it is in use, so concurrent loads cannot
			// mix data in it. A stream longer than the pixel buffer makes put throw, which is
			// reported as GameException2.
			synchronized(UiFactory.BUFFER) {
				int read;
				while((read = input.read(buffer)) > 0) {
					pixels.put(buffer, 0, read);
				}
			}

			// Position and limit are reset so readers see the whole buffer from its start.
			pixels.position(0);
			pixels.limit(pixels.capacity());
		} catch (Exception e) {
			throw new GameException2("Couldn't read Pixmap from file '" + file + "'", e);
		} finally {
			// input is still null here if opening the stream threw.
			StreamUtil.closeQuietly(input);
		}

		return pixmap;
	}
}
