package unnamed;

public class FramesStyle {
}
