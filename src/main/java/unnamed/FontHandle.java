package unnamed;

public class FontHandle {
}
