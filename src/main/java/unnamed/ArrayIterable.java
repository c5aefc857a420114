package unnamed;

/**
 * The player's inventory: one TileEntry per item id, its count holding the amount. Entries with a
 * chest definition lie on a grid of 14 columns and 4 rows, each covering the chest's width and
 * height from its position (row-major, so 31 is column 3, row 2). Item 1 is the gold.
 */
public final class ArrayIterable {
   public static final int COLUMNS = 14;
   public static final int ROWS = 4;
   public static final int GOLD = 1;

   /** The entries by item id. */
   public final IntObjectMap slots = new IntObjectMap();
   // The names some callers use for slots (the same map).
   public final IntObjectMap entries = this.slots;
   public final IntObjectMap stacks = this.slots;
   public final IntObjectMap items = this.slots;
   public final IntObjectMap byId = this.slots;
   /**
    * The views told of inventory changes (Callback2): dispatchEvent for an entry added or changed,
    * onIndexChanged for an item gone. A view that joins is shown every entry held.
    */
   public final DataStore trackers = new DataStore(new Joined(this));

   /** Shows a view that joins the trackers every entry held. */
   public static final class Joined implements Handler2 {
      public final ArrayIterable inventory;

      public Joined(ArrayIterable inventory) {
         this.inventory = inventory;
      }

      @Override
      public void accept(Object tracker) {
         java.util.Iterator values = this.inventory.slots.valueIterator();
         while (values.hasNext()) {
            ((Callback2)tracker).dispatchEvent((TileEntry)values.next());
         }
      }
   }

   /** Tells the views of the entry added or changed. */
   private void changed(TileEntry entry) {
      ObjectMapIterator views = ((ListenerSet)this.trackers.store).iterator();
      while (views.hasNext()) {
         ((Callback2)views.next()).dispatchEvent(entry);
      }
   }

   /** Tells the views that the item is gone. */
   private void gone(int id) {
      ObjectMapIterator views = ((ListenerSet)this.trackers.store).iterator();
      while (views.hasNext()) {
         ((Callback2)views.next()).onIndexChanged(id);
      }
   }

   /** The amount held of the item, 0 when none. */
   public int count(int id) {
      TileEntry entry = (TileEntry)this.slots.get(id);
      return entry == null ? 0 : entry.count;
   }

   /** True when at least amount of the item is held. */
   public boolean hasItem(int id, int amount) {
      return this.count(id) >= amount;
   }

   /**
    * Adds the entry's amount to the item already held; a new item is stored as a copy, at its own
    * position when that area is free, else at the first free area (row by row).
    */
   public void add(TileEntry entry) {
      TileEntry held = (TileEntry)this.slots.get(entry.id);
      if (held != null) {
         held.count += entry.count;
         this.changed(held);
         return;
      }
      TileEntry added = new TileEntry(entry);
      ChestDefinition chest = added.chest;
      if (chest != null && !this.fits(added.column(), added.row(), chest.width(), chest.height())) {
         int width = chest.width();
         int height = chest.height();
         search:
         for (int row = 0; row + height <= ROWS; row++) {
            for (int column = 0; column + width <= COLUMNS; column++) {
               if (this.fits(column, row, width, height)) {
                  added.position = row * COLUMNS + column;
                  break search;
               }
            }
         }
      }
      this.slots.put(added.id, added);
      this.changed(added);
   }

   /** Takes the entry's amount from the item held; the item goes when nothing is left. */
   public void remove(TileEntry entry) {
      TileEntry held = (TileEntry)this.slots.get(entry.id);
      if (held == null) {
         return;
      }
      held.count -= entry.count;
      if (held.count <= 0) {
         this.slots.remove(entry.id);
         this.gone(entry.id);
      } else {
         this.changed(held);
      }
   }

   /**
    * Takes amount of the item out, as remove does; a finished trade hands over the items of the
    * player's own side this way.
    */
   public void addRange(int id, int amount) {
      this.remove(new TileEntry(id, amount, null));
   }

   public void removeById(int id) {
      if (this.slots.remove(id) != null) {
         this.gone(id);
      }
   }

   /**
    * Makes the entry's amount the amount held: the item held keeps its place, one not held is
    * added as add places it; an empty entry takes the item out.
    */
   public void replace(TileEntry entry) {
      TileEntry held = (TileEntry)this.slots.get(entry.id);
      if (entry.count <= 0) {
         this.removeById(entry.id);
      } else if (held != null) {
         held.count = entry.count;
         this.changed(held);
      } else {
         this.add(entry);
      }
   }

   /** Sets the gold held. */
   public void setAmount(int amount) {
      TileEntry gold = (TileEntry)this.slots.get(GOLD);
      if (amount <= 0) {
         this.removeById(GOLD);
      } else if (gold != null) {
         gold.count = amount;
         this.changed(gold);
      } else {
         gold = new TileEntry(GOLD, amount, null);
         this.slots.put(GOLD, gold);
         this.changed(gold);
      }
   }

   /**
    * True when the area of width by height cells from column, row lies on the grid and no
    * entry covers any of its cells.
    */
   public boolean fits(int column, int row, int width, int height) {
      if (column < 0 || row < 0 || column + width > COLUMNS || row + height > ROWS) {
         return false;
      }
      java.util.Iterator values = this.slots.valueIterator();
      while (values.hasNext()) {
         TileEntry entry = (TileEntry)values.next();
         ChestDefinition chest = entry.chest;
         if (chest == null) {
            continue;
         }
         int left = entry.column();
         int top = entry.row();
         if (left < column + width && column < left + chest.width()
               && top < row + height && row < top + chest.height()) {
            return false;
         }
      }
      return true;
   }

   /** Empties this inventory and takes over every entry of the other. */
   public void assign(ArrayIterable other) {
      this.slots.clear();
      java.util.Iterator values = other.slots.valueIterator();
      while (values.hasNext()) {
         TileEntry entry = (TileEntry)values.next();
         this.slots.put(entry.id, entry);
      }
   }

   // The names some callers use for count.

   public int getCount(int id) {
      return this.count(id);
   }

   public int getAmount(int id) {
      return this.count(id);
   }

   public int getLimit(int id) {
      return this.count(id);
   }

   // The names some callers use for hasItem.

   public boolean isAllowed(int id, int amount) {
      return this.hasItem(id, amount);
   }

   public boolean has(int id, int amount) {
      return this.hasItem(id, amount);
   }

   public boolean check(int id, int amount) {
      return this.hasItem(id, amount);
   }

   public boolean hasAmount(int id, int amount) {
      return this.hasItem(id, amount);
   }

   public boolean hasAtLeast(int id, int amount) {
      return this.hasItem(id, amount);
   }

   public boolean tryAcquire(int id, int amount) {
      return this.hasItem(id, amount);
   }

   // The names some callers use for fits.

   public boolean fitsAt(int column, int row, int width, int height) {
      return this.fits(column, row, width, height);
   }

   public boolean canPlace(int column, int row, int width, int height) {
      return this.fits(column, row, width, height);
   }

   public boolean isAreaFree(int column, int row, int width, int height) {
      return this.fits(column, row, width, height);
   }

   // The name some callers use for replace.
   public void update(TileEntry entry) {
      this.replace(entry);
   }

   // The names some callers use for setAmount.

   public void update(int amount) {
      this.setAmount(amount);
   }

   public void sync(int amount) {
      this.setAmount(amount);
   }

   public void setValue(int amount) {
      this.setAmount(amount);
   }
   /**
    * True when the held item can lie at column, row: its area there is on the grid and covers no
    * other entry. An item not held, or without a chest, gives false.
    */
   public boolean isValid(int id, int column, int row) {
      TileEntry moved = (TileEntry)this.slots.get(id);
      if (moved == null || moved.chest == null) {
         return false;
      }
      int width = moved.chest.width();
      int height = moved.chest.height();
      if (column < 0 || row < 0 || column + width > COLUMNS || row + height > ROWS) {
         return false;
      }
      java.util.Iterator values = this.slots.valueIterator();
      while (values.hasNext()) {
         TileEntry entry = (TileEntry)values.next();
         ChestDefinition chest = entry.chest;
         if (entry == moved || chest == null) {
            continue;
         }
         int left = entry.column();
         int top = entry.row();
         if (left < column + width && column < left + chest.width()
               && top < row + height && row < top + chest.height()) {
            return false;
         }
      }
      return true;
   }

   /** Puts the held item at column, row of the grid. */
   public void setCell(int id, int column, int row) {
      TileEntry entry = (TileEntry)this.slots.get(id);
      if (entry != null) {
         entry.position = row * COLUMNS + column;
      }
   }
}
