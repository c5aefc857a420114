package unnamed;

public final class ChatService {
}
// SKELETON
