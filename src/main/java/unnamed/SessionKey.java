package unnamed;

public final class SessionKey {
}
// SKELETON
