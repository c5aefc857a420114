/*
 * Skin loader singleton for the game UI. onSelect queues game-UI atlas entries 128 and 135.
 * onActivate builds a StyleSet from those entries and registers it in the skin as "default". Entry
 * 128 is the background. Entry 135 is a sheet from which three 15-pixel-tall strips at y 16 are
 * cut: the normal, hover and effect buttons, each split into up and down frames.
 */
package unnamed;

public enum GameUiSkinLoader2 implements EventListener {
  INSTANCE;

  @Override
  public final void onSelect(AtlasRegistry assets) {
    AssetType type = AssetType.GAME_UI;
    assets.addToEntry(type, 128);
    assets.addToEntry(type, 135);
  }

  @Override
  public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
    StyleSet style = new StyleSet();
    AssetType type = AssetType.GAME_UI;
    style.background = skin.getDrawable(type.nameWithIndex(128));
    // Looked up by name, so a SpriteSet called "default" must already be in the skin when this
    // runs.
    style.font = (SpriteSet) skin.get(SpriteSet.class, "default");
    TextureRegion sheet = skin.getRegion(type.nameWithIndex(135));
    // Each button strip holds two frames side by side: up and down.
    TextureRegion[] normalFrames = Splitter.split(new TextureRegion(sheet, 0, 16, 264, 15), 2);
    (style.normalStyle = new ProfileWidget()).up = new TextureRegionDrawable(normalFrames[0]);
    style.normalStyle.down = new TextureRegionDrawable(normalFrames[1]);
    style.normalStyle.font = skin.getFont();
    ProfileWidget normal = style.normalStyle;
    // The hover style below reuses these two colors, so both styles show black text that turns
    // white when pressed.
    Color fontColor = normal.fontColor = Color.BLACK;
    Color downFontColor = normal.downFontColor = Color.WHITE;
    normal.model = new Color(-590828801);
    // The hover strip begins at x 264, where the 264-wide normal strip ends.
    TextureRegion[] hoverFrames = Splitter.split(new TextureRegion(sheet, 264, 16, 86, 15), 2);
    (style.hoverStyle = new ProfileWidget()).up = new TextureRegionDrawable(hoverFrames[0]);
    style.hoverStyle.down = new TextureRegionDrawable(hoverFrames[1]);
    style.hoverStyle.font = skin.getFont();
    ProfileWidget hover = style.hoverStyle;
    hover.fontColor = fontColor;
    hover.downFontColor = downFontColor;
    hover.model = new Color(-590828801);
    TextureRegion[] effectFrames = Splitter.split(new TextureRegion(sheet, 440, 16, 38, 15), 2);
    (style.effect = new Brush()).up = new TextureRegionDrawable(effectFrames[0]);
    style.effect.down = new TextureRegionDrawable(effectFrames[1]);
    // Added only after all three sub-styles are filled in.
    skin.add("default", style, StyleSet.class);
  }
}
