/*
 * Immutable width and height pair with value equality; the two shared instances, 2 by 1 and 3 by
 * 2, are each exposed under two names.
 */
package unnamed;

import java.util.Objects;

public final class Dimension2i {
  public static final Dimension2i SIZE_2_1 = new Dimension2i(2, 1);
  public static final Dimension2i SIZE_3_2 = new Dimension2i(3, 2);
  // The names some readers use for the constants of values 1 and 2.
  public static final Dimension2i ONE = SIZE_2_1;
  public static final Dimension2i TWO = SIZE_3_2;
  public final int width;
  public final int height;

  public Dimension2i(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && Dimension2i.class == o.getClass()) {
      Dimension2i other = (Dimension2i) o;
      return this.width == other.width && this.height == other.height;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Hashes width then height through Objects.hash, so order matters: (2, 1) hashes to 1024 and
    // (1, 2) to 994.
    Integer integer = this.height;
    return Objects.hash(Integer.valueOf(this.width), integer);
  }
}
