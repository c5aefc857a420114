/*
 * Base buffer that holds a list of values and derives frameCount and duration from how many there
 * are.
 */
package unnamed;

public abstract class ValueBuffer extends BaseBuffer {
  public final Array2 buffer = new Array2();

  public final void fill(Object... values) {
    final Array2 buffer = this.buffer;
    buffer.clear();
    buffer.addAll(values, 0, values.length);
    // Duration is 0.12 per value, e.g. 5 values give 0.6, and an empty call gives 0.
    frameCount = buffer.size;
    duration = frameCount * 0.12F;
  }

  // The names some callers use for fill.
  public final void setFrames(Object... values) {
    fill(values);
  }

  public final void setStates(Object... values) {
    fill(values);
  }

  public final void setAnimations(Object... values) {
    fill(values);
  }

  @Override
  public void reset() {
    super.reset();
    // Reset also drops the stored values after the base reset.
    buffer.clear();
  }
}
