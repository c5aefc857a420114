package unnamed;

public final class Location {
}
// SKELETON
