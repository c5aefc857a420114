package unnamed;

/**
 * Receives a skin once the asset manager has loaded it.
 */
public interface SkinLoadCallback {
    void accept(com.badlogic.gdx.scenes.scene2d.ui.Skin skin);
}
