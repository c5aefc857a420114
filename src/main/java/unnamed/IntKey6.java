/*
 * Int-valued ActorHandler key: two instances are equal only when both are exactly IntKey6 with the
 * same value, and the hash is the value itself.
 */
package unnamed;

public final class IntKey6 extends ActorHandler {

  public final int                                             value;

  public IntKey6(final int value) {
    this.value = value;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) return true;
    if (obj == null) return false;
    if (IntKey6.class != obj.getClass()) return false;
    final IntKey6 compare = (IntKey6) obj;
    return this.value == compare.value;
  }

  @Override
  public final int hashCode() {
    return this.value;
  }
}
