package unnamed;

public class IntVector {
}
