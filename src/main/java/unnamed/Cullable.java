package unnamed;

public class Cullable {
}
