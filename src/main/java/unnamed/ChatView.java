package unnamed;

public final class ChatView {
}
// SKELETON
