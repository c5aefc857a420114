package unnamed;

public final class ChatSettings {
}
// SKELETON
