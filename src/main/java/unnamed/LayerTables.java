package unnamed;

public class LayerTables {
}
