package unnamed;

public class ShapeListenerBase {
}
