package unnamed;

public class ShaderLoader {
}
