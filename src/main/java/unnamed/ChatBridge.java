package unnamed;

public final class ChatBridge {
}
// SKELETON
