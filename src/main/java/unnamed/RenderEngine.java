package unnamed;

public class RenderEngine {
}
