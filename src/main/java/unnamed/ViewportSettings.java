package unnamed;

public class ViewportSettings {
}
