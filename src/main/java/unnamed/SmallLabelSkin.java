/*
 * Skin entry for the default Binding. onSelect registers GAME_UI index 127. onActivate pairs the
 * skin's "SMALL" ComponentHolder with a brush cut from that region.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum SmallLabelSkin implements EventListener {

    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry stateMap) {
        stateMap.addToEntry(AssetType.GAME_UI, 127);
    }

    @Override
    public final void onActivate(Skin owner) {
        var spec = new Binding();
        spec.source = (ComponentHolder) owner.get(ComponentHolder.class, "SMALL");
        var info = owner.getRegion(AssetType.GAME_UI.nameWithIndex(127));
        spec.target = new Brush();
        // A 16 by 15 pixel piece at (303, 242) of region 127. Only the up state is set; down stays
        // unset.
        spec.target.up = new TextureRegionDrawable(new TextureRegion(info, 303, 242, 16, 15));
        owner.add("default", spec, Binding.class);
    }
}
