package unnamed;

public class ItemIterator {
}
// SKELETON
