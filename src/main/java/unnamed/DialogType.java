package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Kind of options dialog; the name is the skin style name of its look. Each value is also a skin
 * module (the screen's skin lists every value, in declaration order) that registers that look, a
 * ComponentHolder under its name; SmallLabelSkin reads the SMALL one, the book look (BookStyle) the
 * BOOK one and the icon list panel's look (AssetHolder) the PARTY one. The files give no images or
 * sizes for them: the looks are plain placeholders drawn with "PIXEL", a dark panel of the value's
 * size with light title text.
 */
public enum DialogType implements EventListener {
   HELP(360.0F, 260.0F),
   LARGE(420.0F, 300.0F),
   SMALL(240.0F, 140.0F),
   BOOK(300.0F, 200.0F),
   PARTY(300.0F, 200.0F);

   // The panel's minimum size, which the dialog takes.
   public final float width;
   public final float height;

   DialogType(float width, float height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final void onSelect(AtlasRegistry images) {
      // Nothing comes from the atlas.
   }

   @Override
   public final void onActivate(Skin skin) {
      skin.add(name(), look(skin, this.width, this.height), ComponentHolder.class);
   }

   /**
    * A dialog look of at least width x height: a dark panel, a light title and the spinner style
    * for its list. The item style (audio) is left out, because no file reads it.
    */
   public static ComponentHolder look(Skin skin, float width, float height) {
      ComponentHolder style = new ComponentHolder();
      PaddedDrawable panel = (PaddedDrawable) skin.newDrawable("PIXEL", new Color(0.12F, 0.12F, 0.15F, 0.95F));
      panel.minWidth = width;
      panel.minHeight = height;
      style.mainScreen = panel;
      ProfileHolder title = new ProfileHolder();
      title.player = skin.getFont();
      title.settings = Color.TEXT;
      style.keyboard = title;
      style.camera = (SpriteSet) skin.get(SpriteSet.class, "default");
      style.overlayScreen = skin.newDrawable("PIXEL", Color.BACKDROP);
      return style;
   }
}
