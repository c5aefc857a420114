package unnamed;

public class BufferQueue {
}
