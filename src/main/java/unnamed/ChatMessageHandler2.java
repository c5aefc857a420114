package unnamed;

public final class ChatMessageHandler2 {
}
// SKELETON
