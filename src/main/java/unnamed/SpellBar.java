package unnamed;

public enum SpellBar {
}
// SKELETON
