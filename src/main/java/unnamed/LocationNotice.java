package unnamed;

/**
 * The answer to the "loc" chat command: tells each chat listener the current map id and the
 * player's tile, as a server notice such as "12 34,56".
 */
public final class LocationNotice implements Handler2 {
    public final int mapId;
    public final int x;
    public final int y;

    public LocationNotice(int mapId, int x, int y) {
        this.mapId = mapId;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void accept(Object listener) {
        ((ChatListener) listener).onSystemMessage(1, TextUtils.format("%s %s,%s", this.mapId, this.x, this.y));
    }
}
