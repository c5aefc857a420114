/*
 * onSelect adds MENU_UI entry 121. onActivate builds a MenuPanelStyle from that drawable plus the
 * skin's DrawStyle named TRANSPARENT, which must already be in the skin or Skin.get throws, and
 * registers the style as "default".
 */
package unnamed;

public enum MenuSkin implements EventListener {

    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry map) {
        AssetType type = AssetType.MENU_UI;
        map.addToEntry(type, 121);
    }

    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        MenuPanelStyle style = new MenuPanelStyle();
        style.background = skin.getDrawable(AssetType.MENU_UI.nameWithIndex(121));
        style.overlay = (DrawStyle) skin.get(DrawStyle.class, "TRANSPARENT");
        skin.add("default", style, MenuPanelStyle.class);
    }
}
