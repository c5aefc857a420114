package unnamed;

public class MapSprite {
}
