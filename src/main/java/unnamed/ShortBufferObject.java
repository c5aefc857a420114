package unnamed;

public class ShortBufferObject {
}
