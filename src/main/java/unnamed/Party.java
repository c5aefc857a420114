package unnamed;

public final class Party {
}
// SKELETON
