/*
 * Resettable state whose two int counters return to zero on reset.
 */
package unnamed;

public final class CounterState extends ResettableState {

  public int firstValue;

  public int secondValue;

  @Override
  public void reset() {
    super.reset();
    firstValue = secondValue = 0;
  }

}
