/*
 * Builds the menu UI style. onSelect requests MENU_UI entry 102, and onActivate pairs that
 * drawable with the skin's "DEFAULT" DrawStyle in a ViewModelPair registered as "default".
 */
package unnamed;

public enum MenuUiStyleLoader implements EventListener {
   INSTANCE;

   @Override
   public void onSelect(final AtlasRegistry assetSelection) {
      assetSelection.addToEntry(AssetType.MENU_UI, 102);
   }

   @Override
   public void onActivate(final com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
      ViewModelPair off = new ViewModelPair();
      off.source = skin.getDrawable(AssetType.MENU_UI.nameWithIndex(102));
      off.target = (DrawStyle) skin.get(DrawStyle.class, "DEFAULT");
      skin.add("default", off, ViewModelPair.class);
   }
}
