package unnamed;

public class ToggleRegions {
}
