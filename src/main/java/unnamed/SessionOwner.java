package unnamed;

public final class SessionOwner {
}
// SKELETON
