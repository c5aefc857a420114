package unnamed;

import java.util.function.Function;

/**
 * Turns an inventory Span (item id in start, amount in end) into a TileEntry with the item's data
 * from the handler's roster.
 */
public final class SpanToEntry implements Function {
    public final PlayerDataHandler handler;

    public SpanToEntry(PlayerDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object apply(Object o) {
        Span span = (Span) o;
        int id = span.start;
        return new TileEntry(id, span.end, this.handler.context.playerRoster.getItemData(id));
    }
}
