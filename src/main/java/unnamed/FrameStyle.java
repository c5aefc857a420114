package unnamed;

public class FrameStyle {
}
