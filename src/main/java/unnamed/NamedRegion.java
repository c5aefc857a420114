package unnamed;

public class NamedRegion {
}
