/*
 * A grid screen of 4 rows by 14 cells that keeps map entities by id and highlights the footprint
 * under the pointer while it is pressed. The constructor builds the cells and wires up the
 * handlers. Each draw finds the MapEntity under the first touch point, stores its bounds in
 * colorTint and a texture in currentTexture, and drawTiles paints that texture over each grid
 * square those bounds cover. The highlight is recomputed only while eventBus has no parent;
 * otherwise the last one stays.
 */
package unnamed;

public final class MapScreen extends BaseScreen implements Disposable {
    /**
     * Static, so every instance shares it; each constructor sets it to 1.
     */
    public static int mode;

    public TextureRegionDrawable currentTexture;

    public ActionDispatcher hud;

    public final AbstractScreen world;

    public final DataStore assetLoader;

    public final IntObjectMap entities;

    public final ComponentHost eventBus;

    public final BoundsRect colorTint;

    public final ClickHandler pauseState;

    public Factory3 gridSpawner;
    public CellSetter dataSource;

    public MapScreen(AbstractScreen world, DataStore assetLoader) {
        super();
        // An empty cell is hit too (a table is hit only through its children), so a drag can end
        // on it.
        touchMode = 1;

        this.world = world;
        this.assetLoader = assetLoader;
        entities = new IntObjectMap();
        eventBus = new ComponentHost();
        eventBus.lifetime = 0;
        colorTint = new BoundsRect();
        pauseState = new ClickHandler();
        // The ClickHandler is registered on the screen, so draw can ask it whether the pointer is
        // pressed.
        register(pauseState);
        gridSpawner = new ObjectFactory(10);
        dataSource = new ObjectFactory(11);

        // Builds 4 rows of 14 cells. Each cell gets 23 as its min, pref and max size and 3 as
        // the space to its neighbours. flushRow ends each row.
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 14; j++) {
                StyleParams param = createParams(null);
                param.ax = FloatConstant.of(23.0F);
                param.ay = param.ax;
                param.bx = param.ax;
                param.by = param.ax;
                param.cx = param.ax;
                param.cy = param.ax;

                param.space(3.0f);
            }

            flushRow();
        }

        mode = 1;
        addUpdater(new UseItemHandler(this, 0));
        eventBus.attach(new SelectionHandler(this, this));
        eventBus.children.add(new InteractionHandler(this, this, 1));
    }

    @Override
    public final void draw(Batch2 batch, float alpha) {
        BoundsRect colorTint = this.colorTint;
        if (eventBus.parent == null) {
            if (pauseState.isPressed()) {
                FloatPoint pos = (FloatPoint) Actor.pool.obtain(FloatPoint.class);

                KeyboardCallback display = PixmapLoader.displayManager;
                int mouseX;
                // touchX is read while holding the display's lock, and only index 0 is used.
                synchronized (display) {
                    mouseX = display.touchX[0];
                }
                float mouseY = PixmapLoader.displayManager.getRatio();

                pos.x = mouseX;
                pos.y = mouseY;
                Bounds stage = this.stage;
                if (stage != null)
                    stageToLocal(stage.unproject(pos));

                // Only a MapEntity hit counts; any other actor, or no actor, clears the highlight.
                Actor hit = hitTest(pos.x, pos.y, true);
                MapEntity tile;
                if (hit instanceof MapEntity)
                    tile = (MapEntity) hit;
                else
                    tile = null;
                if (tile != null) {
                    TileEntry cell = (TileEntry) tile.userObject;

                    int x = cell.getIndex();

                    ChestDefinition def = cell.chest;
                    float y = cell.getY();
                    // x is the cell index and the size comes from the chest definition. For
                    // example, a 2 by 1 chest at index 3 gives a rect at x 3, width 2 and height
                    // 1.
                    colorTint.set(x, y, def.width(), def.height());

                    currentTexture = (TextureRegionDrawable) assetLoader.store;
                } else {
                    colorTint.set(0, 0, 0, 0);
                    currentTexture = null;
                }
            } else {
                colorTint.set(0, 0, 0, 0);
                currentTexture = null;
            }
        }

        super.draw(batch, alpha);
    }

    public final void postEvent(DragAndDropTarget listener) {
        eventBus.children.add(listener);
    }

    @Override
    public final void dispose() {
        // Each entity is removed from its parent and then disposed, and the map is cleared only
        // after iteration ends.
        IntObjectMap entities = this.entities;
        ValueIterator mets = entities.valueIterator();
        while (mets.hasNext()) {
            MapEntity met = (MapEntity) mets.next();
            met.remove();
            met.dispose();
        }
        entities.clear();
    }

    @Override
    public final void drawTiles(Batch2 batch, float alpha, float offsetX, float offsetY) {
        super.drawTiles(batch, alpha, offsetX, offsetY);

        if (currentTexture != null) {
            // The tint uses the screen color, with its alpha multiplied by the alpha passed in.
            Color color = this.color;
            batch.setColor(color.red,
                    color.green, color.blue, color.alpha * alpha);

            // Highlight the hovered footprint on a 26-pixel grid, rows counted from the top
            BoundsRect bounds = colorTint;
            int width = (int) bounds.width, height = (int) bounds.height;
            int gridX = (int) bounds.x;
            // gridY flips y within the 4 rows. A rect at y 0 with height 1 gets gridY 3, so with
            // offsets of 0 it paints at y 78.
            int gridY = (int) (4.0F - bounds.y - height);
            float x = offsetX + gridX * 26;
            float y = offsetY + gridY * 26;
            float bx = x + width * 26;
            float by = y + height * 26;

            // Each covered square gets a 23 by 23 draw on a 26 step, which leaves the 3-pixel
            // space between cells; width 2 and height 1 draws twice.
            for (; y < by; y += 26)
                for (float dx = x; dx < bx; dx += 26)
                    currentTexture.draw(batch, dx, y, 23, 23);
        }
    }
}
