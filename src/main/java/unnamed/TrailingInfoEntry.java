package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Last skin module of a screen: registers the dialog look that OptionsPanel2's plain constructor
 * reads, ComponentHolder "default", once every module before it has registered its styles, so it
 * can take the default item style (ExtendedCell) as well. It is a placeholder like the
 * DialogType looks: a dark 300 x 200 panel with light title text.
 */
public enum TrailingInfoEntry implements EventListener {
    DEFAULT;

    @Override
    public final void onSelect(AtlasRegistry images) {
        // Nothing comes from the atlas.
    }

    @Override
    public final void onActivate(Skin skin) {
        ComponentHolder style = DialogType.look(skin, 300.0F, 200.0F);
        style.audio = (ExtendedCell) skin.get(ExtendedCell.class, "default");
        skin.add("default", style, ComponentHolder.class);
    }
}
