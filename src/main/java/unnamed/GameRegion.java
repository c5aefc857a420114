package unnamed;

public class GameRegion {
}
