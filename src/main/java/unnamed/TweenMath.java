package unnamed;

public class TweenMath {
}
