package unnamed;

public final class PartyView {
}
// SKELETON
