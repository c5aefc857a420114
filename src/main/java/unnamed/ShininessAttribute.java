package unnamed;

/**
 * Attribute holding a shininess value.
 */
public final class ShininessAttribute extends Attribute {
	public static final long SHININESS_TYPE = Attribute.register("shininess");

	static{ Attribute.register("alphaTest"); }

	public float shininessValue;

	@Override
	public final int compareTo(final Object o) {
		final Attribute o2 = (Attribute) o;
		// Orders by type id first. Within a type, shininess values that MathUtils.isEqual
		// accepts compare as 0, otherwise the smaller sorts first. A matching id must belong to a
		// ShininessAttribute, or the cast fails.
		return typeId != o2.typeId ? (int) (typeId - o2.typeId) : MathUtils.isEqual(shininessValue, ((ShininessAttribute) o2).shininessValue) ? 0 : shininessValue < ((ShininessAttribute) o2).shininessValue
																																										   ? -1 : 1;
	}

	@Override
	public final int hashCode() {
		return super.hashCode() * 977 + Float.floatToRawIntBits(shininessValue);
	}

	public ShininessAttribute(final long type) {
		super(type);
	}
}
