package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Skin modules for the plain text looks, one per value: each registers a DrawStyle (the look of a
 * text field) and a TextStyle under its own name. They run right after the leading module, so
 * the font and "PIXEL" are in the skin; the menu modules after them look these up. DEFAULT also
 * registers the shared ListPair. None of the colours is given by the files: they are plain
 * choices, light text with a light cursor and a blue selection, on a dark field for DEFAULT and
 * on nothing for TRANSPARENT.
 */
public enum InfoEntryGroup implements EventListener {
    DEFAULT,
    TRANSPARENT;

    @Override
    public final void onSelect(AtlasRegistry images) {
        // Nothing comes from the atlas.
    }

    @Override
    public final void onActivate(Skin skin) {
        DrawStyle field = new DrawStyle();
        field.config = skin.j();
        field.skin = Color.TEXT;
        if (this == DEFAULT) {
            field.background = skin.newDrawable("PIXEL", new Color(0.1F, 0.1F, 0.12F, 0.85F));
        }
        field.drawB = skin.newDrawable("PIXEL", Color.TEXT);
        field.drawC = skin.newDrawable("PIXEL", new Color(0.25F, 0.4F, 0.7F, 1.0F));
        skin.add(name(), field, DrawStyle.class);

        TextStyle text = new TextStyle();
        text.font = skin.j();
        text.color = Color.TEXT;
        skin.add(name(), text, TextStyle.class);

        if (this == DEFAULT) {
            skin.add("default", new ListPair(), ListPair.class);
        }
    }
}
