package unnamed;

public final class TradeHandler {
}
// SKELETON
