/*
 * Holds a list of glyphs, a three-axis origin and a float counter, and can be reused through
 * reset.
 */
package unnamed;

public class LabelBuffer implements Resettable {
	public Array2 chars = new Array2();
	public float originX;
	public float originY;
	public float originZ;
	public FloatList counter = new FloatList();

	@Override
	public final void reset() {
		this.chars.clear();
		this.counter.size = 0;
	}

	@Override
	public final String toString() {
		// The result is the glyph ids as chars, then the three origin values, separated by commas.
		StringBuilder builder = new StringBuilder(this.chars.size + 32);
		Array2 glyphs = this.chars;
		int count = glyphs.size;

		for(int i = 0; i < count; ++i) {
			builder.append((char)((Glyph)glyphs.get(i)).id);
		}

		return builder.append(", ").append(this.originX).append(", ").append(this.originY).append(", ").append(this.originZ).toString();
	}
}
