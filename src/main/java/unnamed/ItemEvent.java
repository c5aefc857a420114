package unnamed;

public final class ItemEvent {
}
// SKELETON
