package unnamed;

public class PooledTween {
}
