package unnamed;

public final class MapSettings {
}
// SKELETON
