package unnamed;

public enum MarkerIcon {
}
// SKELETON
