package unnamed;

public enum UiRegistry implements EventListener {
  INSTANCE;

  @Override
  public final void onSelect(AtlasRegistry cache) {
    cache.addToEntry(AssetType.GAME_UI, 150);
    // The same TILES index is looked up again in onActivate. Both expressions must stay equal,
    // -2147483548, or the lookup uses a different name.
    cache.addToEntry(AssetType.TILES, -2147483647 + 99);
  }

  @Override
  public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
    PanelStyle style = new PanelStyle();
    style.background = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(150));
    style.highlight = skin.getDrawable(AssetType.TILES.nameWithIndex(-2147483647 + 99));
    style.labelStyle = new PlayerRecord();
    style.labelStyle.player = skin.getFont();
    style.labelStyle.settings = IdCache.forIndex(-926365441);
    style.listStyle = (SpriteSet) skin.get(SpriteSet.class, "default");
    style.buttonStyle = (ExtendedCell) skin.get(ExtendedCell.class, "default");
    skin.add("default", style, PanelStyle.class);
  }
}
