package unnamed;

public class ItemState {
}
// SKELETON
