package unnamed;

public final class IntObjectMapKeys {
}
// SKELETON
