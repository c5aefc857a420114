/*
 * Builds the chat bubble style when the skin is activated and registers it under the name
 * "default". It cuts two tiled patches, one per party mode, from two skin regions using the same
 * split points, and adds the skin font and chat text color. onSelect does nothing.
 */
package unnamed;

public enum ChatBubbleSkin implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry q) {
    }

    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        ProfileBundle drawables = new ProfileBundle();

        ObjectMap variants = new ObjectMap();
        drawables.summary = variants;

        TextureRegion rgn = skin.getRegion("CHAT_BUBBLE");
        // Both regions use these split offsets, so the normal and party bubble images must share
        // the same layout.
        int[] splitsX = { 5, 7, 11, 13 };
        int[] splitsY = { 8, 21 };
        TiledPatch drawable = new TiledPatch(splitsX, splitsY, false, rgn);

        variants.put(PartyMode.DEFAULT, drawable);

        TextureRegion rgn1 = skin.getRegion("PARTY_CHAT_BUBBLE");
        TiledPatch type = new TiledPatch(splitsX, splitsY, false, rgn1);

        variants.put(PartyMode.PARTY, type);

        PlayerRecord style = new PlayerRecord();
        drawables.details = style;

        style.player = skin.getFont();
        style.settings = Color.CHAT_TEXT;

        // Registered last, after both variants and the text style are filled in, so anyone reading
        // "default" gets a complete bundle.
        skin.add("default", drawables, ProfileBundle.class);
    }
}
