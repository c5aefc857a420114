package unnamed;

public class FontCache {
}
