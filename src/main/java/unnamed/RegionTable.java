package unnamed;

public class RegionTable {
}
