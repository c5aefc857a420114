/*
 * Mutable int holder that equals only another IntHolder2 with the same value; its hash mixes the
 * value with the class hash.
 */
package unnamed;

import j$.util.Objects;

public final class IntHolder2 implements Valued {

  public int value;

  @Override
  public boolean equals(Object o) {
    boolean result = this == o;
    result = result || (o != null
        && getClass() == o.getClass()
        && equals0((IntHolder2) o));
    return result;
  }

  private boolean equals0(IntHolder2 model) {
    return Integer.valueOf(value).equals(model.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, getClass().hashCode());
  }

}
