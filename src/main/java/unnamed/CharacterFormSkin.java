package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default ColorDialogStyle, the look of the menu's character dialog (ColorDialog):
 * its background from MENU_UI entry 124, the default text field style for the name, and the four
 * value pickers. MENU_UI entry 116 holds one row per picker with the up and down images of its
 * button; entry 117 holds one row per picker with the image of each value, left to right.
 */
public enum CharacterFormSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The same indices onActivate reads.
      AssetType menuUi = AssetType.MENU_UI;
      registry.addToEntry(menuUi, 116);
      registry.addToEntry(menuUi, 117);
      registry.addToEntry(menuUi, 124);
   }

   @Override
   public final void onActivate(Skin skin) {
      AssetType menuUi = AssetType.MENU_UI;
      ColorDialogStyle style = new ColorDialogStyle();
      style.background = skin.getDrawable(menuUi.nameWithIndex(124));
      style.nameStyle = (DrawStyle) skin.get(DrawStyle.class, "DEFAULT");
      TextureRegion[][] buttons = Splitter.split(skin.getRegion(menuUi.nameWithIndex(116)), 2, 4);
      // The widest picker, the capacity, has 20 values.
      TextureRegion[][] values = Splitter.split(skin.getRegion(menuUi.nameWithIndex(117)), 20, 4);
      // Value counts follow the ranges ColorDialog sets: mode 0..1, capacity 1..20, level 0..9
      // and variant 0..3.
      style.modeStyle = picker(buttons[0], values[0], 2);
      style.capacityStyle = picker(buttons[1], values[1], 20);
      style.levelStyle = picker(buttons[2], values[2], 10);
      style.variantStyle = picker(buttons[3], values[3], 4);
      skin.add("default", style, ColorDialogStyle.class);
   }

   /**
    * A picker style as ListItemAdapter reads it: the button in context, and in store one image per
    * value, the first count tiles of the row.
    */
   public static DataStore picker(TextureRegion[] button, TextureRegion[] row, int count) {
      DataStore picker = new DataStore();
      Brush brush = new Brush();
      brush.up = new TextureRegionDrawable(button[0]);
      brush.down = new TextureRegionDrawable(button[1]);
      picker.context = brush;
      Array2 images = new Array2();
      for (int i = 0; i < count; ++i) {
         images.add(new TextureRegionDrawable(row[i]));
      }
      picker.store = images;
      return picker;
   }
}
