package unnamed;

public class ColorChangeListener {
}
