package unnamed;

public class ImageComparator {
}
