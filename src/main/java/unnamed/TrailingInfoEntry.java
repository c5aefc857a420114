package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Last skin module of a screen: registers the styles that are built from what the modules before
 * it registered. These are the spinner style (SpriteSet "default") that scroll lists use, and one
 * dialog look (ComponentHolder) per dialog kind: "default" for OptionsPanel2's plain constructor
 * and one under each DialogType name. The files give no images or colours for them, so all are
 * plain placeholders drawn with "PIXEL": dark panels with light text, a grey track and a lighter
 * knob, larger dialogs for the larger kinds.
 */
public enum TrailingInfoEntry implements EventListener {
    DEFAULT;

    @Override
    public final void onSelect(AtlasRegistry images) {
        // Nothing comes from the atlas.
    }

    @Override
    public final void onActivate(Skin skin) {
        SpriteSet spinner = new SpriteSet();
        spinner.background = sized(skin, new Color(0.08F, 0.08F, 0.1F, 0.9F), 12.0F, 0.0F);
        ActorHolder track = new ActorHolder();
        track.drawable = sized(skin, new Color(0.3F, 0.3F, 0.33F, 1.0F), 12.0F, 0.0F);
        TextureRegionDrawable knob = new TextureRegionDrawable(skin.getRegion("PIXEL"));
        knob.minWidth = 10.0F;
        knob.minHeight = 16.0F;
        track.container = knob;
        spinner.sliderStyle = track;
        spinner.lowerButtonStyle = button(skin);
        spinner.upperButtonStyle = button(skin);
        skin.add("default", spinner, SpriteSet.class);

        skin.add("default", dialog(skin, spinner, 300.0F, 200.0F), ComponentHolder.class);
        skin.add(DialogType.HELP.name(), dialog(skin, spinner, 360.0F, 260.0F), ComponentHolder.class);
        skin.add(DialogType.LARGE.name(), dialog(skin, spinner, 420.0F, 300.0F), ComponentHolder.class);
    }

    /** PIXEL tinted with color, with the given minimum size. */
    public static Drawable sized(Skin skin, Color color, float minWidth, float minHeight) {
        PaddedDrawable drawable = (PaddedDrawable) skin.newDrawable("PIXEL", color);
        drawable.minWidth = minWidth;
        drawable.minHeight = minHeight;
        return drawable;
    }

    /** A 12 x 12 square button, lighter while pressed. */
    public static Brush button(Skin skin) {
        Brush style = new Brush();
        style.up = sized(skin, new Color(0.35F, 0.35F, 0.4F, 1.0F), 12.0F, 12.0F);
        style.down = sized(skin, new Color(0.55F, 0.55F, 0.6F, 1.0F), 12.0F, 12.0F);
        return style;
    }

    /** A dialog of at least width x height: a dark panel, a light title, the list styles. */
    public static ComponentHolder dialog(Skin skin, SpriteSet spinner, float width, float height) {
        ComponentHolder style = new ComponentHolder();
        style.mainScreen = sized(skin, new Color(0.12F, 0.12F, 0.15F, 0.95F), width, height);
        ProfileHolder title = new ProfileHolder();
        title.player = skin.j();
        title.settings = Color.TEXT;
        style.keyboard = title;
        style.camera = spinner;
        style.audio = (ExtendedCell) skin.h(ExtendedCell.class, "default");
        style.overlayScreen = skin.newDrawable("PIXEL", Color.BACKDROP);
        return style;
    }
}
