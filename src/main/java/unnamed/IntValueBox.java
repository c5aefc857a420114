/*
 * Mutable int box that equals only another IntValueBox with the same value; its hash mixes the
 * value with the class hash.
 */
package unnamed;

import j$.util.Objects;

public final class IntValueBox implements Keyed2 {

  public int value;

  @Override
  public boolean equals(Object o) {
    boolean result = this == o;
    result = result || (o != null
        && getClass() == o.getClass()
        && equals0((IntValueBox) o));
    return result;
  }

  private boolean equals0(IntValueBox model) {
    return Integer.valueOf(value).equals(model.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, getClass().hashCode());
  }

}
