package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default ComponentSet, the look of the menu's readme box (ItemButton): its
 * background from MENU_UI entry 123, the shared spinner style of its scrolling text and the label
 * style of that text.
 */
public enum ReadmeBoxSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The same index onActivate reads.
      registry.addToEntry(AssetType.MENU_UI, 123);
   }

   @Override
   public final void onActivate(Skin skin) {
      ComponentSet style = new ComponentSet();
      style.renderer = skin.getDrawable(AssetType.MENU_UI.nameWithIndex(123));
      style.layout = (SpriteSet) skin.get(SpriteSet.class, "default");
      PlayerRecord text = new PlayerRecord();
      text.player = skin.getFont();
      // Placeholder colour: the light grey of the menu's other texts.
      text.settings = IdCache.forIndex(-252655361);
      style.sceneNode = text;
      skin.add("default", style, ComponentSet.class);
   }
}
