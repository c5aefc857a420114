package unnamed;

public class OverlayRenderer {
}
