/*
 * Registers a "default" DefaultStyle in a libGDX Skin. onActivate fills the style from GAME_UI
 * atlas entries 134 and 127, the skin's getFont result and an IdCache entry. It also cuts a fixed
 * sub-region out of entry 127, splits it with Splitter and uses the first row as the animation
 * frames, with a frameDuration of 1. onSelect registers those same two GAME_UI indices with the
 * AtlasRegistry.
 */
package unnamed;

public enum DefaultSkinProvider2 implements EventListener {
    INSTANCE;

    @Override
    public final void onActivate(final com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        final DefaultStyle defaultStyle = new DefaultStyle();
        final AssetType game_UI = AssetType.GAME_UI;
        defaultStyle.font = skin.getDrawable(game_UI.nameWithIndex(134));
        (defaultStyle.record = new PlayerRecord()).player = skin.getFont();
        defaultStyle.record.settings = IdCache.forIndex(-926365441);
        final TextureRegion[] frames = Splitter.split(new TextureRegion(skin.getRegion(game_UI.nameWithIndex(127)), 215, 386, 38, 15), 2, 1)[0];
        final FrameAnimation animation = new FrameAnimation(new int[0], new int[0], true, frames[0]);
        animation.frames = Array2.of(frames);
        animation.frameDuration = 1.0F;
        (defaultStyle.animatedDrawable = new AnimatedDrawable()).animation = animation;
        skin.add("default", defaultStyle, DefaultStyle.class);
    }

    @Override
    public final void onSelect(final AtlasRegistry alternatingStateMap) {
        final AssetType game_UI = AssetType.GAME_UI;
        alternatingStateMap.addToEntry(game_UI, 127);
        alternatingStateMap.addToEntry(game_UI, 134);
    }
}
