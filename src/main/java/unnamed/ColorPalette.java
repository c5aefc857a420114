/*
 * Lookup table from upper-case color names to Color constants. It is filled once, in the static
 * block, when the class is first loaded, and is read through the public PALETTE map.
 */
package unnamed;

public abstract class ColorPalette {
   /**
    * Keys are the exact strings used in the static block; a name not listed there has no entry.
    */
   public static final ObjectMap PALETTE = new ObjectMap();

   static {
      PALETTE.clear();
      PALETTE.put("CLEAR", Color.CLEAR);
      PALETTE.put("CLEAR_WHITE", Color.CLEAR_WHITE);
      PALETTE.put("BLACK", Color.BLACK);
      PALETTE.put("WHITE", Color.WHITE);
      PALETTE.put("LIGHT_GRAY", Color.LIGHT_GRAY);
      PALETTE.put("GRAY", Color.GRAY);
      PALETTE.put("DARK_GRAY", Color.DARK_GRAY);
      PALETTE.put("BLUE", Color.BLUE);
      PALETTE.put("NAVY", Color.NAVY);
      // Several keys are shorter than the constant they map to, such as ROYAL for ROYAL_BLUE,
      // BROWN for SADDLE_BROWN and PINK for HOT_PINK. Callers must use the key as spelled here,
      // not the constant's name.
      PALETTE.put("ROYAL", Color.ROYAL_BLUE);
      PALETTE.put("SLATE", Color.SLATE_GRAY);
      PALETTE.put("SKY", Color.SKY_BLUE);
      PALETTE.put("CYAN", Color.CYAN);
      PALETTE.put("TEAL", Color.TEAL);
      PALETTE.put("GREEN", Color.GREEN);
      PALETTE.put("CHARTREUSE", Color.CHARTREUSE);
      PALETTE.put("LIME", Color.LIME_GREEN);
      PALETTE.put("FOREST", Color.FOREST_GREEN);
      PALETTE.put("OLIVE", Color.OLIVE_DRAB);
      PALETTE.put("YELLOW", Color.YELLOW);
      PALETTE.put("GOLD", Color.GOLD);
      PALETTE.put("GOLDENROD", Color.GOLDENROD);
      PALETTE.put("ORANGE", Color.ORANGE);
      PALETTE.put("BROWN", Color.SADDLE_BROWN);
      PALETTE.put("TAN", Color.TAN);
      PALETTE.put("FIREBRICK", Color.FIREBRICK);
      PALETTE.put("RED", Color.RED);
      PALETTE.put("SCARLET", Color.SCARLET);
      PALETTE.put("CORAL", Color.CORAL);
      PALETTE.put("SALMON", Color.SALMON);
      PALETTE.put("PINK", Color.HOT_PINK);
      PALETTE.put("MAGENTA", Color.MAGENTA);
      PALETTE.put("PURPLE", Color.PURPLE);
      PALETTE.put("VIOLET", Color.VIOLET);
      PALETTE.put("MAROON", Color.MAROON);
   }
}
