/*
 * Single-instance hook that, on activation, registers a "default" ContextHolder2 style in the
 * skin; its session drawable is the skin's "PIXEL" drawable tinted white at alpha 0.1. onSelect
 * does nothing.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum SkinStyles implements EventListener {

    INSTANCE;

    @Override
    public void onActivate(Skin skin) {
        ContextHolder2 style = new ContextHolder2();

        float alpha = 0.1F;
        style.session = Skin.newDrawable(skin.getDrawable("PIXEL"), new Color(1.0F, 1.0F, 1.0F, alpha));
        skin.add("default", style, ContextHolder2.class);
    }

    @Override
    public void onSelect(AtlasRegistry dst) {
    }

}
