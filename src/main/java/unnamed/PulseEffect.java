package unnamed;

public class PulseEffect {
}
