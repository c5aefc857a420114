/*
 * Singleton listener that registers one menu atlas region by index and, when the skin is ready,
 * cuts that region into six text images. It stores them with two styles from the skin as the
 * "default" Bundle, using the same index in both methods.
 */
package unnamed;

public enum MenuStyles implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry holder) {
        holder.addToEntry(AssetType.MENU_UI, -2147483536);
    }

    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        Bundle buttons = new Bundle();
        TextureRegion region = skin.getRegion(AssetType.MENU_UI.nameWithIndex(-2147483536));
        buttons.avatar = (ListPair) skin.get(ListPair.class, "default");
        // Each image is a strip at fixed pixel offsets down the shared region; for example, the
        // name text is the 110 by 13 area at the top-left, and the level text starts at y 14.
        buttons.nameText = new TextureRegionDrawable(new TextureRegion(region, 0, 0, 110, 13));
        buttons.levelText = new TextureRegionDrawable(new TextureRegion(region, 0, 14, 61, 13));
        buttons.classText = new TextureRegionDrawable(new TextureRegion(region, 0, 28, 124, 15));
        buttons.goldText = new TextureRegionDrawable(new TextureRegion(region, 0, 44, 124, 16));
        buttons.statusText = new TextureRegionDrawable(new TextureRegion(region, 0, 59, 124, 16));
        buttons.descriptionText = new TextureRegionDrawable(new TextureRegion(region, 0, 75, 70, 14));
        buttons.fieldStyle = (DrawStyle) skin.get(DrawStyle.class, "DEFAULT");
        // Registered under "default", so a Bundle lookup by that name returns this instance.
        skin.add("default", buttons, Bundle.class);
    }

}
