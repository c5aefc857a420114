/*
 * Singleton that registers party UI assets. onSelect queues GAME_UI entry 161, and onActivate
 * builds a PartyStyle from the skin and stores it as "default".
 */
package unnamed;

public enum PartyUiRegistrar implements EventListener {
    INSTANCE;

    @Override
    public void onSelect(AtlasRegistry queue) {
        queue.addToEntry(AssetType.GAME_UI, 161);
    }

    @Override
    public void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        PartyStyle style = new PartyStyle();
        // Uses the same GAME_UI index 161 that onSelect queues.
        style.icon = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(161));
        ObjectMap states = ((EnumIndex) skin.get(EnumIndex.class, "default")).indexTable;
        // The active and progress drawables come from the skin's default EnumIndex table, keyed by
        // ObjectiveState.
        style.active = (Drawable) states.get(ObjectiveState.ACTIVE);
        style.progress = (Drawable) states.get(ObjectiveState.PROGRESS);
        style.label = new TextStyle();
        style.label.font = skin.getFont();
        style.label.color = new Color(-926365441);
        skin.add("default", style, PartyStyle.class);
    }
}
