package unnamed;

public class FramePreview {
}
