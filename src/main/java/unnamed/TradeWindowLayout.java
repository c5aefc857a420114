/*
 * Single-instance style builder for a trade and item-action window. onSelect registers GAME_UI
 * regions 127 and 129 with the atlas registry. onActivate reads those same regions from the skin
 * and cuts from them a base panel, a background strip for each item action and two checkbox
 * states. It then stores the finished ServiceHolder in the skin under "default".
 */
package unnamed;

public enum TradeWindowLayout implements EventListener {
    INSTANCE;

    @Override
    public void onSelect(AtlasRegistry atlas) {
        AssetType name = AssetType.GAME_UI;
        atlas.addToEntry(name, 127);
        atlas.addToEntry(name, 129);
    }

    @Override
    public void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        ServiceHolder style = new ServiceHolder();

        TextureRegion invWindow = skin.getRegion(
                AssetType.GAME_UI.nameWithIndex(127)
        );

        // The base panel is a 265 by 170 cut starting 38 pixels in from the region's left edge.
        TextureRegionDrawable base = new TextureRegionDrawable(new TextureRegion(invWindow, 38, 0, 265, 170));
        style.pageStore = base;

        ItemPrompt drop = ItemPrompt.DROP;
        ItemPrompt junk = ItemPrompt.JUNK;
        ItemPrompt give = ItemPrompt.GIVE;
        ItemPrompt trade = ItemPrompt.TRADE;
        ItemPrompt buy = ItemPrompt.BUY;
        ItemPrompt sell = ItemPrompt.SELL;

        ObjectMap<ItemPrompt, Drawable> actionBgs = style.lock;

        // Every action strip is 243 by 22; the strips below the panel start at y 172 and step down
        // by 24 each.
        TextureRegionDrawable dropBackground = new TextureRegionDrawable(new TextureRegion(invWindow, 49, 10, 243, 22));
        actionBgs.put(drop, dropBackground);
        TextureRegionDrawable junkBackground = new TextureRegionDrawable(new TextureRegion(invWindow, 39, 172, 243, 22));
        actionBgs.put(junk, junkBackground);
        TextureRegionDrawable giveBackground = new TextureRegionDrawable(new TextureRegion(invWindow, 39, 196, 243, 22));
        actionBgs.put(give, giveBackground);
        TextureRegionDrawable tradeBackground = new TextureRegionDrawable(new TextureRegion(invWindow, 39, 220, 243, 22));
        actionBgs.put(trade, tradeBackground);
        TextureRegionDrawable buyBackground = new TextureRegionDrawable(new TextureRegion(invWindow, 39, 244, 243, 22));
        actionBgs.put(buy, buyBackground);
        // SELL reuses BUY's drawable object. In the same way WITHDRAW and LOCKER share DEPOSIT's
        // and CHEST shares GIVE's, so a change to one reaches all that share it.
        actionBgs.put(sell, actionBgs.get(buy));

        ItemPrompt deposit = ItemPrompt.DEPOSIT;
        ItemPrompt withdraw = ItemPrompt.WITHDRAW;
        ItemPrompt locker = ItemPrompt.LOCKER;
        ItemPrompt chest = ItemPrompt.CHEST;

        TextureRegionDrawable depositBackground = new TextureRegionDrawable(new TextureRegion(invWindow, 39, 268, 243, 22));
        actionBgs.put(deposit, depositBackground);
        actionBgs.put(withdraw, actionBgs.get(deposit));
        actionBgs.put(locker, actionBgs.get(deposit));
        actionBgs.put(chest, actionBgs.get(give));

        PlayerRecord previewRenderer = new PlayerRecord();
        style.renderer = previewRenderer;
        previewRenderer.settings = new Color(-421079297);
        previewRenderer.player = skin.getFont();

        TextureRegion checkboxes = skin.getRegion(
                AssetType.GAME_UI.nameWithIndex(129)
        );

        ActorHolder action = new ActorHolder();
        action.drawable = skin.newDrawable("PIXEL", Color.CLEAR);
        // Two 16 by 15 cells stacked in region 129 at y 75 and y 90.
        action.container = new TextureRegionDrawable(new TextureRegion(checkboxes, 0, 75, 16, 15));
        action.spriteDrawable = new TextureRegionDrawable(new TextureRegion(checkboxes, 0, 90, 16, 15));
        style.session = action;
        // Skin.get throws if no DrawStyle named TRANSPARENT has been added, so that style must be
        // registered before this runs.
        style.loader = (DrawStyle) skin.get(DrawStyle.class, "TRANSPARENT");
        skin.add("default", style, ServiceHolder.class);
    }
}
