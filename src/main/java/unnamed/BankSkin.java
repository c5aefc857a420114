package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default ConnectionPair, the look of the bank panel (BankPanel): its background
 * from GAME_UI entry 152 and the default item style, whose label style the balance text takes.
 */
public enum BankSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The same index onActivate reads.
      registry.addToEntry(AssetType.GAME_UI, 152);
   }

   @Override
   public final void onActivate(Skin skin) {
      ConnectionPair style = new ConnectionPair();
      // BankPanel sizes itself from the background, so it must be a PaddedDrawable.
      style.server = (PaddedDrawable) skin.getDrawable(AssetType.GAME_UI.nameWithIndex(152));
      style.client = (ExtendedCell) skin.get(ExtendedCell.class, "default");
      skin.add("default", style, ConnectionPair.class);
   }
}
