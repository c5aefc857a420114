package unnamed;

public class BufferList {
}
