package unnamed;

public class IndexedLayer {
}
