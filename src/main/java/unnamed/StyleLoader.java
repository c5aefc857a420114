package unnamed;

public class StyleLoader {
}
