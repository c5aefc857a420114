package unnamed;

public class Easing {
}
