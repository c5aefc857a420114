/*
 * Int pair whose toString prints first=second for kind 2, e.g. "3=4", and the default object form
 * otherwise.
 */
package unnamed;

public final class IntPair11 {

  public int first;

  public int second;

  public final int kind;

  public IntPair11(int kind) {
    this.kind = kind;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 2:
        return first + "=" + second;
      default:
        return super.toString();
    }

  }

}
