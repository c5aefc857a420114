/*
 * A row widget for one trade offer. The constructor reads the item id, slot id, level and position
 * from an ItemRecord2 and builds a labelled item badge styled by the item's slot code. It then
 * registers a GuardedWidget with the parent screen's camera and requests an asset keyed by a code
 * derived from slot id and level, keeping the returned key in pendingKey. onDetach undoes the
 * registration and cancels the request, then clears pendingKey so a second detach does nothing.
 * act shows the badge only while the blinker reports active.
 */
package unnamed;

public final class TradeRowWidget extends TileSelector {
    public final Integer itemId;
    public final ItemBadge slotWidget;
    public final TextFieldListener blinker;
    public final GameScreen3 screen;
    public final GuardedWidget listener;
    public String pendingKey;
    public static final int NONE_INDEX;

    public TradeRowWidget(GameScreen3 parent, ItemRecord2 offer) {
        PreloadTask preload = new PreloadTask(3);
        this.screen = parent;
        this.itemId = offer.firstValue;
        // secondValue and lastValue are unboxed here, so a null in either throws
        // NullPointerException.
        int slotId = offer.secondValue.intValue();
        int level = offer.lastValue.intValue();
        AbstractScreen g = parent.game;
        SlotCode slot = g.getViewport().getItemData(slotId).slotCode;
        ItemBadge badge = new ItemBadge(g);
        String label = GameUtils.formatItemLabel(g.getViewport(), slotId, level);
        DialogWindow badgeLabel = badge.label;
        badgeLabel.setText(label);
        badge.refresh();
        int slotIndex = MathUtil.getFormatCode(slot);
        SpritePair sprites = (SpritePair) badge.context.uiRoot.get(SpritePair.class, MathUtil.name(slotIndex));
        badgeLabel.setStyle(sprites.tile);
        badge.setIcon(sprites.sprite);
        this.slotWidget = badge;
        this.listener = new GuardedWidget();
        parent.camera.add(this.listener);
        PairPacket2 content = offer.nestedList;
        // The row's position comes from the nested list's first and second values, with 0 as the
        // third coordinate.
        this.setLocation(content.first, content.second, 0);
        AbstractScreen g1 = parent.game;
        int key = ItemCombiner.resolveLevelCode(g1.getViewport(), offer.secondValue.intValue(), offer.lastValue.intValue());
        // The key is stored so that onDetach can cancel this request.
        this.pendingKey = g1.getAssetManager().request(key, new CaseAction(this, content, preload));
        this.addChild(this.slotWidget);
        TextFieldListener cursorTimer = new TextFieldListener(2, this);
        this.blinker = cursorTimer;
        this.addListener(cursorTimer);
    }

    @Override
    public final void onDetach() {
        if(this.pendingKey != null) {
            GameScreen3 screen = this.screen;
            CollisionIndex widgets = screen.camera;
            // The listener is removed from both the items and visible lists before the asset
            // request is cancelled.
            widgets.items.removeValue(this.listener, true);
            widgets.visible.removeValue(this.listener, true);
            screen.game.getAssetManager().cancel(this.pendingKey);
            this.pendingKey = null;
        }

    }

    @Override
    public final void update() {
        ItemBadge badge = this.slotWidget;
        // centres the badge horizontally within the 64 unit wide row
        float x = FastMath.round((64.0F - badge.width) / 2.0F);
        // For example, a badge 40 wide gets x = round(12) = 12, at a fixed y of 32.
        float y = 32.0F;
        badge.setPosition(x, y);
    }

    @Override
    public final void act(float delta) {
        boolean active = this.blinker.isActive();
        // Visibility is refreshed every frame before the base class runs its own act.
        this.slotWidget.visible = active;
        super.act(delta);
    }

    static {
        NONE_INDEX = 0;
    }
}
