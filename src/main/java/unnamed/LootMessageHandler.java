package unnamed;

public final class LootMessageHandler {
}
// SKELETON
