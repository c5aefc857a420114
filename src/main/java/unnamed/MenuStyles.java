package unnamed;

public enum MenuStyles implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry holder) {
        // This index must match the one looked up in onActivate.
        holder.addToEntry(AssetType.MENU_UI, -2147483536);
    }

    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        Bundle buttons = new Bundle();
        TextureRegion region = skin.getRegion(AssetType.MENU_UI.nameWithIndex(-2147483536));
        buttons.sourceSlot = (ListPair) skin.h(ListPair.class, "default");
        // The rectangles are x, y, width, height inside the menu region, stacked by y.
        buttons.firstSlot = new TextureRegionDrawable(new TextureRegion(region, 0, 0, 110, 13));
        buttons.secondSlot = new TextureRegionDrawable(new TextureRegion(region, 0, 14, 61, 13));
        buttons.thirdSlot = new TextureRegionDrawable(new TextureRegion(region, 0, 28, 124, 15));
        buttons.fourthSlot = new TextureRegionDrawable(new TextureRegion(region, 0, 44, 124, 16));
        buttons.fifthSlot = new TextureRegionDrawable(new TextureRegion(region, 0, 59, 124, 16));
        buttons.sixthSlot = new TextureRegionDrawable(new TextureRegion(region, 0, 75, 70, 14));
        buttons.extraSlot = (DrawStyle) skin.h(DrawStyle.class, "DEFAULT");
        // Needs ListPair "default" and DrawStyle "DEFAULT" to be in the skin already.
        skin.add("default", buttons, Bundle.class);
    }

}
