package unnamed;

public final class PartyManager {
}
// SKELETON
