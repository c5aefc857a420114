package unnamed;

public final class ChatEntry {
}
// SKELETON
