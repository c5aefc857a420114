package unnamed;

public class ShapeSpec {
}
