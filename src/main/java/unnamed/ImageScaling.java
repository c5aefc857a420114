package unnamed;

public class ImageScaling {
}
