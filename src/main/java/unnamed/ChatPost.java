package unnamed;

public final class ChatPost {
}
// SKELETON
