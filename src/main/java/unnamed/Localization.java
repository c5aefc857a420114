package unnamed;

public final class Localization {
}
// SKELETON
