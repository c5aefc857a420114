package unnamed;

public class IntMapEntries {
}
// SKELETON
