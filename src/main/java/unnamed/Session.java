/*
 * Per-page packing state. The constructor creates an Image with the atlas's page size and format,
 * sets blending 1 and the atlas fill colour, then fills the whole pixmap with that colour. items
 * and queue start empty, and the other fields stay unset after construction.
 */
package unnamed;

public final class Session {
    public final Image pipeline;
    public final Array2 items;
    public final OrderedObjectMap queue;
    public Array2 config;
    public GameSession phase;
    public boolean active;
    // The packer's rows on this page (see ConstructorHandle.placeBlock).
    public Array2<PackerRow> slots;

    public Session(Atlas atlas) {
        this.queue = new OrderedObjectMap();
        this.items = new Array2<>();
        this.pipeline = new Image(atlas.pageWidth, atlas.pageHeight, atlas.pageFormat);
        this.pipeline.setBlending(1);
        this.pipeline.setColor(atlas.fillColor);
        this.pipeline.pixmap.fill(this.pipeline.color);
    }
}
