package unnamed;

public enum GameUiSkin2 implements EventListener {
    INSTANCE;

    @Override
    public void onSelect(AtlasRegistry context) {
        // This index must match the one used in onActivate to look up the region.
        context.addToEntry(AssetType.GAME_UI, -2147483502);
    }

    @Override
    public void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin overlay) {
        TextureRegion source = overlay.getRegion(AssetType.GAME_UI.nameWithIndex(-2147483502));
        Holder out = new Holder();
        out.content = new ObjectMap();
        StatusIcon[] elements = StatusIcon.values();
        // An 80x20 region is split into one piece per StatusIcon and mapped by values() order,
        // so adding a category changes every piece.
        TextureRegion[] split = Splitter.split(new TextureRegion(source, 0, 0, 80, 20), elements.length);
        for (int i = 0; i < elements.length; i++) {
            out.content.put(elements[i], new TextureRegionDrawable(split[i]));
        }
        overlay.add("default", out, Holder.class);
    }
}
