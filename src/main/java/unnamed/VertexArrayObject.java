package unnamed;

public class VertexArrayObject {
}
