package unnamed;

public class Easing2 {
}
