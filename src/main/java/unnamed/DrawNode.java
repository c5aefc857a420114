package unnamed;

public class DrawNode {
}
