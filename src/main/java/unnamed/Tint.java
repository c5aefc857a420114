package unnamed;

public class Tint {
}
