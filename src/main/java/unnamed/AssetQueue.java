package unnamed;

public class AssetQueue {
}
