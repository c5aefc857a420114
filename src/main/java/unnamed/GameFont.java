package unnamed;

public class GameFont {
}
