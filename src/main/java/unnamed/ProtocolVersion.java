/*
 * Value type for a major/minor version pair, with three shared constants. FIRST, SECOND and THIRD
 * are the same instances as MAJOR_2, MAJOR_3 and MAJOR_4. Equality compares both numbers, so new
 * ProtocolVersion(3, 1) equals MAJOR_3 although it is a different object.
 */
package unnamed;

import j$.util.Objects;

public final class ProtocolVersion {

	public static final ProtocolVersion MAJOR_2 = new ProtocolVersion(2, 0);
	public static final ProtocolVersion MAJOR_3 = new ProtocolVersion(3, 1);
	public static final ProtocolVersion MAJOR_4 = new ProtocolVersion(4, 2);
	// The names some readers use for the constants of codes 0, 1 and 2.
	public static final ProtocolVersion FIRST = MAJOR_2;
	public static final ProtocolVersion SECOND = MAJOR_3;
	public static final ProtocolVersion THIRD = MAJOR_4;

	public final int major;
	public final int minor;

	public ProtocolVersion(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ProtocolVersion that = (ProtocolVersion) obj;
		return major == that.major && minor == that.minor;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(IntHashUtil.toKey(major), minor);
	}
}
