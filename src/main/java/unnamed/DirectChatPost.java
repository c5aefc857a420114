package unnamed;

public final class DirectChatPost {
}
// SKELETON
