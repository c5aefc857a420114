package unnamed;

public final class ItemService {
}
// SKELETON
