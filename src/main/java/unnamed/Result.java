package unnamed;

/**
 * A texture atlas: the page textures and the named regions on them. Built empty (regions are added
 * by the caller, as Atlas.collectRegions does) or from the data AtlasLoader parsed, whose context
 * holds the pages (SessionState2) and whose store holds the regions (Settings2).
 */
public final class Result implements Disposable {
    public final Array2 textures = new Array2(4, true);
    public final Array2 regions = new Array2();

    public Result() {
    }

    /**
     * Each page gets its texture (the one already loaded for it, else one loaded from its file)
     * with the page's filter and wrap; each region becomes an Entry on its page's texture. A
     * rotated region lies on the page with width and height swapped.
     */
    public Result(DataStore data) {
        ObjectMap pageTextures = new ObjectMap();
        Array2 pages = (Array2) data.context;
        for (int i = 0; i < pages.size; i++) {
            SessionState2 page = (SessionState2) pages.get(i);
            Canvas texture = page.model;
            if (texture == null) {
                texture = new Canvas(page.host, page.widthPx, page.enabled);
            }
            // heightPx and offsetX hold the min and mag filter, offsetY and zIndex the u and v wrap.
            texture.setFilter(page.heightPx, page.offsetX);
            texture.setWrap(page.offsetY, page.zIndex);
            this.textures.add(texture);
            pageTextures.put(page, texture);
        }
        Array2 parsed = (Array2) data.store;
        for (int i = 0; i < parsed.size; i++) {
            Settings2 region = (Settings2) parsed.get(i);
            int width = region.width;
            int height = region.height;
            Canvas texture = (Canvas) pageTextures.get(region.page);
            Entry entry = new Entry(texture, region.left, region.top,
                    region.rotate ? height : width, region.rotate ? width : height);
            entry.index = region.index;
            entry.name = region.name;
            entry.drawX = region.offsetX;
            entry.drawY = region.offsetY;
            entry.originalWidth = region.originalWidth;
            entry.originalHeight = region.originalHeight;
            entry.rotated = region.rotate;
            entry.ids = region.names;
            entry.pads = region.values;
            entry.packedWidth = width;
            entry.packedHeight = height;
            this.regions.add(entry);
        }
    }

    /** Disposes the page textures; the regions are unusable afterwards. */
    @Override
    public final void dispose() {
        for (int i = 0; i < this.textures.size; i++) {
            ((Canvas) this.textures.get(i)).dispose();
        }
        this.textures.clear();
    }
}
