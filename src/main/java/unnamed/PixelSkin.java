package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default ExtendedCell style built from the "PIXEL" drawable.
 */
public enum PixelSkin implements EventListener {
    INSTANCE;

    @Override
    public void onSelect(AtlasRegistry map) {}

    @Override
    public void onActivate(Skin skin) {
        // ExtendedCell SkinStyle
        ExtendedCell style = new ExtendedCell();

        // PIXEL is tinted white at 10 percent alpha, and checked shares this same object.
        style.down = Skin.newDrawable(skin.getDrawable("PIXEL"), new Color(1, 1, 1, 0.1f));
        style.checked = style.down;

        style.extra = new ProfileHolder();
        style.extra.settings = new Color(-926365441);
        style.extra.player = skin.getFont();
        // profile uses the settings colour set just above, so these lines must stay in this order.
        style.extra.profile = skin.newDrawable("PIXEL", style.extra.settings);

        skin.add("default", style, ExtendedCell.class);
    }
}
