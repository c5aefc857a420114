/*
 * Holds a fixed list of vertex attributes with their byte offsets and stride, plus a lazily cached
 * OR of their flags. compareTo orders by the attribute count and that mask, while equals and
 * hashCode go attribute by attribute. The iterator source is created once and then reused.
 */
package unnamed;

import java.util.Iterator;

/**
 * Describes a vertex as a list of attributes. The constructor assigns each
 * attribute its byte offset and computes the stride of the whole vertex.
 * 
 * @see VertexAttribute
 */
public final class VertexFormat implements Iterable<VertexAttribute>, Comparable<VertexFormat> {
	public final VertexAttribute[] attributes;
	/** bitmask of the flags of all attributes, computed lazily */
	public long mask = -1;
	public final int stride;
	public SourceIterable elements;

	/** Constructs a new instance from a copy of the given attributes. */
	public VertexFormat (VertexAttribute... attributes) {
		if (attributes.length == 0) throw new IllegalArgumentException("attributes must be >= 1");
		// Only the array is copied; the attribute objects are shared, so the loop below overwrites
		// the location of the caller's attributes.
		VertexAttribute[] list = new VertexAttribute[attributes.length];
		for (int i = 0; i < attributes.length; i++)
			list[i] = attributes[i];
		this.attributes = list;
		int stride = 0;
		for (int i = 0, len = this.attributes.length; i < len; i++) {
			VertexAttribute attribute = this.attributes[i];
			// Each attribute starts where the previous ones end. For example, 3 components of a
			// 4-byte type followed by 4 one-byte components give locations 0 and 12 and a stride
			// of 16.
			attribute.location = stride;
			int size = this.attributes[i].numComponents;
			int type = this.attributes[i].glType;
			// bytes per component for the GL data type
			switch (type) {
			case 5122:
			case 5123:
				size = size * 2;
				break;
			case 5124:
			case 5125:
			case 5126:
			case 5132:
				size = size * 4;
				break;
			case 5120:
			case 5121: break;
			// An unknown type contributes no bytes, so the next attribute shares its offset.
			default: size = 0;
			}
			stride += size;
		}
		this.stride = stride;
	}

	/** The first attribute with the given usage flag, or null when there is none. */
	public final VertexAttribute findByUsage (int usage) {
		for (int i = 0, len = attributes.length; i < len; i++)
			if (attributes[i].flag == usage) return attributes[i];
		return null;
	}

	public final long getMask () {
		// -1 means not yet computed, so an OR of flags that itself equals -1 is recomputed on
		// every call.
		if (mask == -1) {
			long result = 0;
			for (int i = 0, len = attributes.length; i < len; i++)
				result |= attributes[i].flag;
			mask = result;
		}
		return mask;
	}

	@Override
	public final int compareTo (VertexFormat other) {
		// Orders by attribute count first, then by mask as a signed long, then attribute by
		// attribute starting from the last.
		if (attributes.length != other.attributes.length) return attributes.length - other.attributes.length;
		long m1 = getMask();
		long m2 = other.getMask();
		if (m1 == m2) {
			for (int i = attributes.length - 1; i >= 0; --i) {
				VertexAttribute va0 = attributes[i];
				VertexAttribute va1 = other.attributes[i];
				if (va0.flag != va1.flag) return va0.flag - va1.flag;
				if (va0.unit != va1.unit) return va0.unit - va1.unit;
				if (va0.numComponents != va1.numComponents) return va0.numComponents - va1.numComponents;
				// A normalized attribute sorts after a non-normalized one.
				if (va0.normalized != va1.normalized) return va0.normalized ? 1 : -1;
				if (va0.glType != va1.glType) return va0.glType - va1.glType;
			}
			return 0;
		} else
			return m1 < m2 ? -1 : 1;
	}

	@Override
	public final boolean equals (Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof VertexFormat)) return false;
		VertexFormat other = (VertexFormat)obj;
		// Positions matter: the same attributes in another order are not equal.
		if (attributes.length != other.attributes.length) return false;
		for (int i = 0; i < attributes.length; i++)
			if (!attributes[i].sameAs(other.attributes[i])) return false;
		return true;
	}

	@Override
	public final int hashCode () {
		// The length is folded in first, each attribute's hash is mixed in with factor 61, and the
		// high half is XORed into the low half.
		long result = attributes.length * 61;
		for (int i = 0; i < attributes.length; i++)
			result = result * 61 + attributes[i].hashCode();
		return (int)(result ^ (result >> 32));
	}

	@Override
	public final Iterator<VertexAttribute> iterator () {
		// The SourceIterable is built on the first call and reused on later calls.
		if (elements == null) elements = new SourceIterable(2, attributes);
		return elements.iterator();
	}

	public final String toString () {
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		for (int i = 0; i < attributes.length; i++) {
			builder.append("(");
			builder.append(attributes[i].alias);
			builder.append(", ");
			builder.append(attributes[i].flag);
			builder.append(", ");
			builder.append(attributes[i].numComponents);
			builder.append(", ");
			builder.append(attributes[i].location);
			builder.append(")\n");
		}
		builder.append("]");
		return builder.toString();
	}
}
