package unnamed;

/**
 * A cell position on the map grid. Equal when x and y are equal, so it serves as a map key.
 */
public final class Point2 {
   public int x;
   public int y;

   public Point2() {
   }

   public Point2(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public final Point2 set(int x, int y) {
      this.x = x;
      this.y = y;
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || o.getClass() != Point2.class) return false;
      Point2 other = (Point2)o;
      return this.x == other.x && this.y == other.y;
   }

   @Override
   public final int hashCode() {
      return 53 * (53 + this.x) + this.y;
   }

   @Override
   public final String toString() {
      return "(" + this.x + ", " + this.y + ")";
   }
}
