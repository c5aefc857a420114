package unnamed;

public final class SessionMemory {
}
// SKELETON
