package unnamed;

public final class TradeTracker {
}
// SKELETON
