package unnamed;

public class TiledPatchDrawable {
}
