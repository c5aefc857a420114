package unnamed;

public interface TagMarker {
}
// SKELETON
