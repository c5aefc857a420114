/*
 * Wraps a float size that ignores its Actor context, and of() reuses instances for whole values in
 * the cached range.
 */
package unnamed;

public final class FloatConstant extends SizeValue {
  // whole values from -10 to 100, stored at value + 10
  public static final FloatConstant[] cache = new FloatConstant[111];
  public final              float                                    value;

  public FloatConstant(float value) {
    this.value = value;
  }

  /**
   * Zero, including -0.0, returns the shared SizeValue.zero, so slot 10 stays empty. A value of 5
   * uses slot 15, while 2.5, 101 or NaN each get a fresh instance.
   */
  public static FloatConstant of(float value) {
    if (value == 0.0F)
      return SizeValue.zero;
    if (value < -10.0F || value > 100.0F)
      return new FloatConstant(value);
    if (value != ((int) value))
      return new FloatConstant(value);
    int index = ((int) value) + 10;

    if (cache[index] != null)
      return cache[index];

    FloatConstant constant = new FloatConstant(value);
    cache[index] = constant;
    return constant;
  }

  @Override
  public final float getMetric(Actor context) {
    return value;
  }

  @Override
  public final String toString() {
    return Float.toString(value);
  }
}
