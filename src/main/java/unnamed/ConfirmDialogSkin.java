package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default ConfirmDialogStyle: the background of the confirm dialogs, the field style
 * of their inputs and text area, and their text style.
 */
public enum ConfirmDialogSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The index 168 added here must match the one looked up in onActivate.
      registry.addToEntry(AssetType.GAME_UI, 168);
   }

   @Override
   public final void onActivate(Skin skin) {
      ConfirmDialogStyle style = new ConfirmDialogStyle();
      style.background = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(168));
      style.fieldStyle = (DrawStyle) skin.get(DrawStyle.class, "DEFAULT");
      style.scrollStyle = style.fieldStyle;
      style.windowStyle = new PlayerRecord();
      style.windowStyle.player = skin.getFont();
      style.windowStyle.settings = IdCache.forIndex(-926365441);
      skin.add("default", style, ConfirmDialogStyle.class);
   }
}
