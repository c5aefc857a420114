package unnamed;

public class TextureRegionOwner {
}
