package unnamed;

public enum PlayerRole {
}
// SKELETON
