package unnamed;

public enum PartyUiRegistrar implements UiSetup {
    INSTANCE;

    @Override
    public void onSelect(AssetQueue queue) {
        // Queues entry 161 of the game UI asset so onActivate can fetch the same entry from the
        // skin.
        queue.add(AssetName.GAME_UI, 161);
    }

    @Override
    public void onActivate(com.badlogic.gdx.scenes.scene2d.ui.b skin) {
        PartyStyle style = new PartyStyle();
        style.icon = skin.i(AssetName.GAME_UI.path(161));
        AlternatingStateMap states = ((StateStyles) skin.h(StateStyles.class, "default")).states;
        style.active = (Visual) states.get(ObjectiveState.ACTIVE);
        style.progress = (Visual) states.get(ObjectiveState.PROGRESS);
        style.label = new TextStyle();
        style.label.font = skin.j();
        style.label.color = SoundId.fromInt(-926365441);
        // Stored under "default", which is the name that lookups of PartyStyle use.
        skin.e("default", style, PartyStyle.class);
    }
}
