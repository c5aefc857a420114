package unnamed;

public class FrameAnimator {
}
