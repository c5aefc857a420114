package unnamed;

public final class ZoneInfo {
}
// SKELETON
