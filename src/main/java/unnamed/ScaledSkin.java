package unnamed;

public class ScaledSkin {
}
