/*
 * Builds a widget for one tile. A PageLabelWidget is sized from the tile's width and height in
 * cells. A ClosingWindowAction listener carries an ItemBadge whose style and icon are looked up
 * from the tile's slot code. The widget reports the sprite's size as its own, claims every hit on
 * its children, and disposes both the sprite and the listener.
 */
package unnamed;

public final class MapEntity extends BaseScreen implements Disposable {

    public final ClosingWindowAction animator;
    public final AbstractScreen game;
    public final PageLabelWidget sprite;
    public final int tileId;

    public MapEntity(AbstractScreen game, int tileId) {
        this.game = game;
        ChestDefinition tile = game.getViewport().getItemData(tileId);
        var def = tile.slotCode;
        sprite = new PageLabelWidget(game, tileId);
        int tw = tile.width();
        int th = tile.height();
        // Each cell is 23 units with a 3-unit gap between cells; for example, a tile 2 cells wide
        // gives 3 + 46 = 49.
        sprite.minWidth = ((tw - 1)*3) + (tw * 23);
        sprite.minHeight = ((th - 1)*3) + (th * 23);
        var dispatcher = game.dispatcher;
        int s = MathUtil.getFormatCode(def);
        var props = new ItemBadge(game);
        // The lookup uses the name derived from the slot code's format code, and the cast requires
        // a SpritePair to be registered under that name.
        SpritePair tex = (SpritePair) props.context.uiRoot.get(SpritePair.class, MathUtil.name(s));
        props.label.setStyle(tex.tile);
        props.setIcon(tex.sprite);
        animator = new ClosingWindowAction(dispatcher, props, this);
        animator.offsetX = 0x8;
		animator.offsetY = 0x2;
        props.setPadding(2, 0xa, 2, 0xa);
        this.tileId = tileId;
        add(sprite);
        addListener(animator);
        align = 10;
    }
    
    @Override
    public final float getRatio() {
        return sprite.width;
    }

    @Override
    public final float getLevel() {
        return sprite.height;
    }

    // The names the drag handlers use for getRatio and getLevel.
    public final float getWidth() {
        return getRatio();
    }

    public final float getHeight() {
        return getLevel();
    }

    @Override
    public final Actor hit(float x, float y, boolean touchable) {
        Actor hit = super.hit(x, y, touchable);
        // A hit on any child is reported as this widget, so input reaches its listener instead of
        // the inner sprite.
        return hit != null ? this : null;
    }

    @Override
    public final void dispose() {
        sprite.dispose();
        animator.dispose();
    }
    
}
