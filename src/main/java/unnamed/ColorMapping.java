package unnamed;

public class ColorMapping {
}
