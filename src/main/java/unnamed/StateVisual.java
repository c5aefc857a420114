package unnamed;

public class StateVisual {
}
