package unnamed;

public class FrameBufferHolder {
}
