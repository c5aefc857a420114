package unnamed;

public class ImageBuffer {
}
