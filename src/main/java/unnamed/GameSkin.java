/*
 * onSelect registers entry 151 of the GAME_UI atlas. onActivate stores a ViewHolderModel holding
 * that same drawable under the skin name "default".
 */
package unnamed;

public enum GameSkin implements EventListener {

    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry map) {
        AssetType type = AssetType.GAME_UI;
        map.addToEntry(type, 151);
    }

    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        ViewHolderModel model = new ViewHolderModel();
        model.view = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(151));
        skin.add("default", model, ViewHolderModel.class);
    }
}
