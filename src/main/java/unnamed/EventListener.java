/*
 * Callback interface with a selection hook and a skin-based activation hook.
 */
package unnamed;

public interface EventListener {
   void onSelect(AtlasRegistry state);

   void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin target);
}
