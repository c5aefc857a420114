package unnamed;

public class ImageOps {
}
