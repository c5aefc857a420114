package unnamed;

public enum DefaultSkinLoader2 implements EventListener {
    INSTANCE;

    DefaultSkinLoader2() {
    }

    @Override
    public final void onSelect(AtlasRegistry atlases) {
    }

    /**
     * Builds a Binding2 from skin.getFont(), a white colour and the skin's "default" SkinStyle, then
     * passes it to skin.e under "default".
     */
    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        Binding2 resources = new Binding2();
        resources.playerRecord = new PlayerRecord();
        resources.playerRecord.player = skin.getFont();
        resources.playerRecord.settings = Color.WHITE;
        resources.skinStyle = (SkinStyle) skin.get(SkinStyle.class, "default");
        skin.add("default", resources, Binding2.class);
    }
}
