package unnamed;

public class ChatListener {
}
// SKELETON
