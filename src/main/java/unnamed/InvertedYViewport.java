package unnamed;

public final class InvertedYViewport extends Bounds {
  @Override
  public final boolean contains(int first, int second) {
    return true;
  }

  @Override
  public final FloatPoint unproject(FloatPoint point) {
    // Mirrors y against viewport.height: with height 100, y 30 becomes 70. Mutates and returns the same
    // point.
    point.y = this.viewport.height - point.y;
    return point;
  }

  public InvertedYViewport(Size size, Batch2 batch) {
    super(size, batch);
  }
}
