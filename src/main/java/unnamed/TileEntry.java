/*
 * A tile slot that pairs an id and a ChestDefinition with a mutable position and count. position
 * splits into column and row by ArrayIterable.COLUMNS, and valid accepts only columns 0 to 13 with
 * rows 0 to 3.
 */
package unnamed;

public final class TileEntry implements Comparable {
   public final int id;
   public final ChestDefinition chest;

   public int position;
   public int count;

   /**
    * The size argument is stored as count.
    */
   public TileEntry(final int id, final int size, final ChestDefinition chest) {
      this.id = id;
      this.chest = chest;
      this.count = size;
   }

   public int column() {
      return position % ArrayIterable.COLUMNS;
   }

   public int row() {
      return position / ArrayIterable.COLUMNS;
   }

   public boolean valid() {
      int col = column();
      int row = row();
      // A negative position always gives a negative column or row, so it is rejected.
      if (col < 0 || col >= 14) {
         return false;
      }
      if (row < 0 || row >= 4) {
         return false;
      }
      return true;
   }

   @Override
   public int compareTo(final Object object) {
      // The argument is cast without a check, so anything other than a TileEntry throws
      // ClassCastException.
      ChestDefinition chest = ((TileEntry) object).chest;

      // The other entry comes first in both rank comparisons, so higher primary, then secondary,
      // ranks sort earlier. Ties fall to ascending category level, then to the name ignoring case.
      int cmp = Integer.compare(chest.primaryRank(), this.chest.primaryRank());
      if (cmp != 0) {
         return cmp;
      }
      cmp = Integer.compare(chest.secondaryRank(), this.chest.secondaryRank());
      if (cmp != 0) {
         return cmp;
      }
      cmp = Integer.compare(this.chest.category.level, chest.category.level);
      if (cmp != 0) {
         return cmp;
      }
      return this.chest.name.compareToIgnoreCase(chest.name);
   }

   public TileEntry(final TileEntry other) {
      this.id = other.id;
      // The copy shares the same ChestDefinition reference.
      this.chest = other.chest;
      this.position = other.position;
      this.count = other.count;
   }

   // The names some callers use for valid.

   public boolean hasRoom() {
      return valid();
   }

   public boolean hasCount() {
      return valid();
   }

   // The name some callers use for column.
   public int getIndex() {
      return column();
   }

   // The name some callers use for row.
   public int getY() {
      return row();
   }
}
