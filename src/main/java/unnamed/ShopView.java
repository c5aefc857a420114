package unnamed;

public final class ShopView {
}
// SKELETON
