package unnamed;

public final class InvertedYViewport extends Bounds {
  @Override
  public final boolean allows(int first, int second) {
    return true;
  }

  @Override
  public final FloatPoint transform(FloatPoint point) {
    // Mirrors y against viewport.c: with c 100, y 30 becomes 70. Mutates and returns the same
    // point.
    point.y = this.viewport.c - point.y;
    return point;
  }

  public InvertedYViewport(od0 size, Batch2 batch) {
    super(size, batch);
  }
}
