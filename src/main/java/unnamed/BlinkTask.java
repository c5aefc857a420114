package unnamed;

public class BlinkTask {
}
