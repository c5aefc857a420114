package unnamed;

/**
 * Loads the GAME_UI skin; index 128 holds the background and 135 the button sheet that b slices.
 */
public enum GameUiSkinLoader2 implements rh0 {
  INSTANCE;

  @Override
  public final void a(AtlasRegistry assets) {
    AssetType type = AssetType.GAME_UI;
    assets.addToEntry(type, 128);
    assets.addToEntry(type, 135);
  }

  @Override
  public final void b(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
    StyleSet style = new StyleSet();
    AssetType type = AssetType.GAME_UI;
    style.background = skin.i(type.nameWithIndex(128));
    style.font = (SpriteSet) skin.h(SpriteSet.class, "default");
    tm0 sheet = skin.getRegion(type.nameWithIndex(135));
    // Each button strip holds two frames side by side: up and down.
    tm0[] normalFrames = ph0.o(new tm0(sheet, 0, 16, 264, 15), 2);
    (style.normalStyle = new ProfileWidget()).up = new um0(normalFrames[0]);
    style.normalStyle.down = new um0(normalFrames[1]);
    style.normalStyle.checked = skin.j();
    ProfileWidget normal = style.normalStyle;
    id fontColor = normal.fontColor = id.i;
    id downFontColor = normal.downFontColor = id.e;
    normal.model = new Color(-590828801);
    // Strips share row y 16 and height 15: normal at x 0 width 264, hover at 264 width 86, effect
    // at 440 width 38.
    tm0[] hoverFrames = ph0.o(new tm0(sheet, 264, 16, 86, 15), 2);
    (style.hoverStyle = new ProfileWidget()).up = new um0(hoverFrames[0]);
    style.hoverStyle.down = new um0(hoverFrames[1]);
    style.hoverStyle.checked = skin.j();
    ProfileWidget hover = style.hoverStyle;
    // Hover reuses the normal font colors, so only the frames differ between the two states.
    hover.fontColor = fontColor;
    hover.downFontColor = downFontColor;
    hover.model = new Color(-590828801);
    tm0[] effectFrames = ph0.o(new tm0(sheet, 440, 16, 38, 15), 2);
    (style.effect = new Brush()).up = new um0(effectFrames[0]);
    style.effect.down = new um0(effectFrames[1]);
    skin.add("default", style, StyleSet.class);
  }
}
