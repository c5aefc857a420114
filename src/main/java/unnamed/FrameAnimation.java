package unnamed;

public class FrameAnimation {
}
