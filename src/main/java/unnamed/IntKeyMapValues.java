package unnamed;

public final class IntKeyMapValues {
}
// SKELETON
