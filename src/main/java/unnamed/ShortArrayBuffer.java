package unnamed;

public class ShortArrayBuffer {
}
