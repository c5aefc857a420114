package unnamed;

public class VertexSource {
}
