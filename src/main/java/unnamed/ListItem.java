package unnamed;

public final class ListItem {
}
// SKELETON
