package unnamed;

public abstract class ColorPalette {
   /**
    * Shared name-to-colour table, filled once when the class loads.
    */
   public static final ObjectMap PALETTE = new ObjectMap();

   static {
      // Cleared before the entries are added.
      PALETTE.clear();
      // Keys are upper-case names. A lookup must use the same spelling and case to find an entry.
      PALETTE.i("CLEAR", Color.CLEAR);
      PALETTE.i("CLEAR_WHITE", Color.CLEAR_WHITE);
      PALETTE.i("BLACK", Color.BLACK);
      PALETTE.i("WHITE", Color.WHITE);
      PALETTE.i("LIGHT_GRAY", Color.LIGHT_GRAY);
      PALETTE.i("GRAY", Color.GRAY);
      PALETTE.i("DARK_GRAY", Color.DARK_GRAY);
      PALETTE.i("BLUE", Color.BLUE);
      PALETTE.i("NAVY", Color.NAVY);
      PALETTE.i("ROYAL", Color.ROYAL_BLUE);
      PALETTE.i("SLATE", Color.SLATE_GRAY);
      PALETTE.i("SKY", Color.SKY_BLUE);
      PALETTE.i("CYAN", Color.CYAN);
      PALETTE.i("TEAL", Color.TEAL);
      PALETTE.i("GREEN", Color.GREEN);
      PALETTE.i("CHARTREUSE", Color.CHARTREUSE);
      PALETTE.i("LIME", Color.LIME_GREEN);
      PALETTE.i("FOREST", Color.FOREST_GREEN);
      PALETTE.i("OLIVE", Color.OLIVE_DRAB);
      PALETTE.i("YELLOW", Color.YELLOW);
      PALETTE.i("GOLD", Color.GOLD);
      PALETTE.i("GOLDENROD", Color.GOLDENROD);
      PALETTE.i("ORANGE", Color.ORANGE);
      PALETTE.i("BROWN", Color.SADDLE_BROWN);
      PALETTE.i("TAN", Color.TAN);
      PALETTE.i("FIREBRICK", Color.FIREBRICK);
      PALETTE.i("RED", Color.RED);
      PALETTE.i("SCARLET", Color.SCARLET);
      PALETTE.i("CORAL", Color.CORAL);
      PALETTE.i("SALMON", Color.SALMON);
      PALETTE.i("PINK", Color.HOT_PINK);
      PALETTE.i("MAGENTA", Color.MAGENTA);
      PALETTE.i("PURPLE", Color.PURPLE);
      PALETTE.i("VIOLET", Color.VIOLET);
      PALETTE.i("MAROON", Color.MAROON);
   }
}
