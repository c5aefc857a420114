/*
 * A singleton listener. On activation it builds one label style from the skin and adds it under
 * the name default for both PlayerRecord and ProfileHolder; selection does nothing.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum SkinRegistrar implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry button) {
    }

    @Override
    public final void onActivate(Skin skin) {
        ProfileHolder font = UiFactory.createLabelStyle(skin, IdCache.forIndex(-926365441));
        skin.add("default", font, PlayerRecord.class);
        skin.add("default", font, ProfileHolder.class);
    }

    private SkinRegistrar() {
    }
}
