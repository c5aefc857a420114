package unnamed;

public final class TradeEntry {
}
// SKELETON
