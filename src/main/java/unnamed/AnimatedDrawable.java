package unnamed;

public class AnimatedDrawable {
}
