package unnamed;

public class Bounds {
}
