/*
 * Skin entry that builds the default TextureBundle out of one GAME_UI atlas region. onSelect
 * registers the region's index with the atlas registry. onActivate cuts that region into three
 * pieces. The first 96 pixels, at full height, become the atlas drawable. Everything from x 192 to
 * the right edge becomes a half-scale palette sprite. The column from x 96 to 192 is sliced into
 * eight stacked strips, one per brush.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum DefaultButtonStyleBuilder implements EventListener {

    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry stateMap) {
        stateMap.addToEntry(AssetType.GAME_UI, -2147483507);
    }

    @Override
    public final void onActivate(Skin owner) {
        // Looks up the region by the same index that onSelect registered.
        var info = owner.getRegion(AssetType.GAME_UI.nameWithIndex(-2147483507));

        var spec = new TextureBundle();
        // The palette width is regionWidth minus 192. For a region 256 pixels wide, it is 64
        // pixels wide and drawn at 0.5 scale.
        var palette = new BaseSprite(new TextureRegion(info, 192, 0, info.regionWidth - 192, info.regionHeight));
        palette.setScale(0.5f);
        spec.palette = new ScaledSpriteActor(palette);
        spec.atlas = new TextureRegionDrawable(new TextureRegion(info, 0, 0, 96, info.regionHeight));
        // The strips run down the column without gaps. Three are 14 pixels high, starting at y 10,
        // 24 and 38. Five are 15 pixels high, starting at y 52, 67, 82, 97 and 112. Each brush's
        // down state is its up drawable, so pressing does not change its look.
        spec.brushA = new Brush();
        spec.brushA.up = new TextureRegionDrawable(new TextureRegion(info, 96, 10, 96, 14));
        spec.brushA.down = spec.brushA.up;
        spec.brushB = new Brush();
        spec.brushB.up = new TextureRegionDrawable(new TextureRegion(info, 96, 24, 96, 14));
        spec.brushB.down = spec.brushB.up;
        spec.brushC = new Brush();
        spec.brushC.up = new TextureRegionDrawable(new TextureRegion(info, 96, 38, 96, 14));
        spec.brushC.down = spec.brushC.up;
        spec.brushD = new Brush();
        spec.brushD.up = new TextureRegionDrawable(new TextureRegion(info, 96, 52, 96, 15));
        spec.brushD.down = spec.brushD.up;
        spec.brushE = new Brush();
        spec.brushE.up = new TextureRegionDrawable(new TextureRegion(info, 96, 67, 96, 15));
        spec.brushE.down = spec.brushE.up;
        spec.brushF = new Brush();
        spec.brushF.up = new TextureRegionDrawable(new TextureRegion(info, 96, 82, 96, 15));
        spec.brushF.down = spec.brushF.up;
        spec.brushG = new Brush();
        spec.brushG.up = new TextureRegionDrawable(new TextureRegion(info, 96, 97, 96, 15));
        spec.brushG.down = spec.brushG.up;
        spec.brushH = new Brush();
        spec.brushH.up = new TextureRegionDrawable(new TextureRegion(info, 96, 112, 96, 15));
        spec.brushH.down = spec.brushH.up;
        owner.add("default", spec, TextureBundle.class);
    }
}
