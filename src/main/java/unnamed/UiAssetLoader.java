package unnamed;

public class UiAssetLoader {
}
