package unnamed;

public final class CounterState extends ResettableState {

  public int primary;

  public int secondary;

  @Override
  public void reset() {
    super.reset();
    // Both counters return to zero after the base state has reset.
    primary = secondary = 0;
  }

}
