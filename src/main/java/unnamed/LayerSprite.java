package unnamed;

public class LayerSprite {
}
