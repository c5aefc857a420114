package unnamed;

public class PolygonShape {
}
