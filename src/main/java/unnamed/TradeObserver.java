package unnamed;

public final class TradeObserver {
}
// SKELETON
