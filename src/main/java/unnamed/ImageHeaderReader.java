package unnamed;

public class ImageHeaderReader {
}
