/*
 * Wraps one Array2 of items and delegates iteration, equality and hashing to it, so two sets
 * holding equal arrays are equal.
 */
package unnamed;

import java.util.Iterator;

public final class IterableItemSet implements Iterable {
  public final Array2 items = new Array2<>();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && IterableItemSet.class == o.getClass()) {
      IterableItemSet other = (IterableItemSet) o;
      return this.items.equals(other.items);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.items.hashCode();
  }

  @Override
  public final Iterator iterator() {
    return this.items.iterator();
  }
}
