package unnamed;

public class ImagePacker {
}
