package unnamed;

public final class ShopController {
}
// SKELETON
