/*
 * Draws an overlay of isometric tile sprites, hidden at first, and recentres it whenever the
 * target tile changes. createSprite places sprites at tile positions relative to the map origin,
 * and draw shifts the whole group so the target lands in the parent's centre. Map sprites are
 * painted first, then selected, then hover sprites, so hover ones end up on top.
 */
package unnamed;

public final class MapRenderer extends LayoutElement {
    public final AbstractScreen game;
    public final ResultHolder defaultStyle;

    public final Array2<GuardedWidget> hoverSprites;
    public final Array2<GuardedWidget> selectedSprites;
    public final ObjectMap spriteMap;
    public Point2 target;

    public int lastX;
    public int lastY;

    public MapRenderer(AbstractScreen game) {
        this.game = game;

        defaultStyle = (ResultHolder) game.uiRoot.get(ResultHolder.class, "default");
        hoverSprites = new Array2<>();
        selectedSprites = new Array2<>();
        spriteMap = new ObjectMap();

        // Starting at MAX_VALUE makes the first draw with a target always lay out.
        lastX = Integer.MAX_VALUE;
        lastY = Integer.MAX_VALUE;

        this.visible = false;
    }

    @Override
    public void draw(Batch2 batch, float parentAlpha) {
        if (!visible) {
            return;
        }

        if (target != null && (target.x != lastX || target.y != lastY)) {
            lastX = target.x;
            lastY = target.y;
            // An 800×600 parent gives offsets 386 and 293; target (3, 1) moves the group to (358,
            // 321), and createSprite put that tile at (28, −28), so it lands on (386, 293).
            int offsetX = MathHelper.roundInt((this.parent.width - 28.0F) / 2.0F);
            int offsetY = MathHelper.roundInt((this.parent.height - 14.0F) / 2.0F);
            // tiles are 28x14 isometric diamonds; shift so the target tile sits in the middle
            this.refreshLayout(
                    (int) (offsetX - 28 / 2.0F * ((float) lastX - lastY)),
                    (int) (offsetY + 14 / 2.0F * ((float) lastX + lastY)));
        }

        update();

        if (transformEnabled) {
            beginTransform(batch, computeTransform());
        }

        ItemIterator keys = spriteMap.keys();
        while (keys.hasNext()) {
            Point2 pt = (Point2) keys.next();
            GuardedWidget sp = (GuardedWidget) spriteMap.get(pt);

            NamedIdLookup ns = (NamedIdLookup) game.getScreenManager().serviceLocator.get(NamedIdLookup.class);

            // Sprites on tiles whose door is open are skipped for this frame.
            if (ns.host.match.events.isDoorOpen(pt.x, pt.y)) {
                continue;
            }

            // The parent's alpha applies only to this draw and the sprite's own alpha is put back,
            // so fading never compounds across frames.
            float alpha = sp.color.alpha;
            sp.setAlpha(alpha * parentAlpha);
            sp.draw(batch);
            sp.setAlpha(alpha);
        }

        for (GuardedWidget sp : selectedSprites) {
            float alpha = sp.color.alpha;
            sp.setAlpha(alpha * parentAlpha);
            sp.draw(batch);
            sp.setAlpha(alpha);
        }

        for (GuardedWidget sp : hoverSprites) {
            float alpha = sp.color.alpha;
            sp.setAlpha(alpha * parentAlpha);
            sp.draw(batch);
            sp.setAlpha(alpha);
        }

        if (transformEnabled) {
            endTransform(batch);
        }
    }

    public GuardedWidget createSprite(EntityKind k, int x, int y) {
        TextureRegion img = (TextureRegion) defaultStyle.holder.get(k);

        GuardedWidget sp = new GuardedWidget(img);
        sp.align = 1;
        sp.setAlpha(0.5019608f);

        float xp = (28 / 2.0f) * ((float) x - y);
        float yp = -((14 / 2.0f) * ((float) x + y));
        sp.setX(xp);
        sp.setY(yp);
        return sp;
    }

    // The name some callers use for createSprite.
    public GuardedWidget createTile(EntityKind k, int x, int y) {
        return createSprite(k, x, y);
    }

    // The name draw uses for setPosition: moves the map so the target tile is centred.
    public final void refreshLayout(int x, int y) {
        setPosition(x, y);
    }
}
